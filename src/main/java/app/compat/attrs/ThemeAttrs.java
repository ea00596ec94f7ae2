/*
 * Exposes one public int array of attribute resource ids as a constant; the abstract class only
 * holds data.
 */
package app.compat.attrs;

// Styleable attribute id array.
public abstract class ThemeAttrs {
	public static final int[] ATTRS = {
			16842948,
			16842987,
			16842993,
			2130969369,
			2130969370,
			2130969371,
			2130969372,
			2130969373,
			2130969579,
			2130970054,
			2130970262,
			2130970281
	};
}
