package app.attrs;

// Styleable attribute id arrays.
public abstract class StyleableAttrs {
	/**
	 * Entries stay in ascending order and callers read results by position, so inserting or
	 * reordering shifts every index after the change.
	 */
	public static final int[] ATTRS_A = new int[]{
			16843173,
			16843551,
			16844359,
			2130968679,
			2130969559
	};

	/**
	 * Seven consecutive ids; index 0 is the first.
	 */
	public static final int[] ATTRS_B = new int[]{
			2130969418,
			2130969419,
			2130969420,
			2130969421,
			2130969422,
			2130969423,
			2130969424
	};

	public static final int[] ATTRS_C = new int[]{
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130969415,
			2130969425,
			2130969426,
			2130969427,
			2130970528
	};

	public static final int[] ATTRS_D = new int[]{
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
	};

	public static final int[] ATTRS_E = new int[]{
			16843173,
			16844052
	};

	/** A gradient colour's attributes (startColor 0, endColor 1, type 2, centerX 3, centerY 4, gradientRadius 5, tileMode 6, centerColor 7, startX..endY 8..11). */
	public static final int[] gradientColor = androidx.core.R.styleable.GradientColor;

	/** A gradient colour item's attributes (color 0, offset 1). */
	public static final int[] gradientColorItem = androidx.core.R.styleable.GradientColorItem;
}
