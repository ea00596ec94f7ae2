package common;

import java.util.Set;

import filter.OptionVisitor;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public interface OptionSet {
    Set getPriorities(OptionKey key);
    Object getOptionOrDefault(OptionKey key, Object defaultValue);
    Object getOptionWithPriority(OptionKey key, OptionPriority priority);
    Object getOption(OptionKey key);
    Set listOptions();
    boolean hasOption(OptionKey key);
    OptionPriority getOptionPriority(OptionKey key);
    void visitOptions(OptionVisitor visitor);
}
