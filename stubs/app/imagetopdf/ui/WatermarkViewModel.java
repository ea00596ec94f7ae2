/*
 * Stand-in for library internals (an app-update component's provider and the parser of one
 * "split-install-error" element of a split-install test config) that only branches of
 * app.imagetopdf.ui.MultiPurposeTask create.
 */
package app.imagetopdf.ui;

import errors.ErrorCodes;

import inject.ProvidesModule;

import splitconfig.ConfigParser;
import splitconfig.SplitInstallCallback;

public class WatermarkViewModel implements ProvidesModule, SplitInstallCallback {
    public final Object target;
    public final int kind;

    public WatermarkViewModel(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object provideInstance() {
        return ((ProvidesModule) target).provideInstance();
    }

    @Override
    public void parseSplitInstallError() {
        ConfigParser configParser = (ConfigParser) target;
        String module = null;
        String errorCode = null;
        for (int i = 0; i < configParser.parser.getAttributeCount(); i++) {
            if ("module".equals(configParser.parser.getAttributeName(i))) {
                module = configParser.parser.getAttributeValue(i);
            } else if ("errorCode".equals(configParser.parser.getAttributeName(i))) {
                errorCode = configParser.parser.getAttributeValue(i);
            }
        }
        Integer code = ErrorCodes.byName.get(errorCode);
        if (module == null || code == null) {
            throw new IllegalArgumentException("'split-install-error' element needs a module and a known errorCode.");
        }
        configParser.config.splitInstallErrorCodeByModule.put(module, code);
    }
}
