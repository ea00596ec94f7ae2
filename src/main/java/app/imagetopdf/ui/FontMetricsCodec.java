/*
 * Bundles several unrelated jobs behind one untyped target field. Each method casts target to the
 * type it needs: an InputStream for the AFM font-metrics reader, an OutputStream for the DER/ASN.1
 * byte writers, a CodeNode root for a binary code tree, a byte array for the descriptor printer,
 * or a UI or provider object for the listener callbacks. The constructors set target and the kind
 * field, and toString branches on kind. No method checks target's type before casting, so callers
 * must only use the methods that match the object they supplied. parseAfm drives readToken,
 * readLine, readFloat and readInt, which all advance the same stream position.
 */
package app.imagetopdf.ui;

import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavigationOptions;
import navigation.NavigationController;

import asn1.SignatureEditorController;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

import afm.CharMetric;
import afm.FontMetrics;
import app.callbacks.ActionFlags;
import app.callbacks.BoundingBox;
import app.callbacks.CallbackAdapter;
import app.gl.GlTextureShader;
import app.gl.ShaderProgram;
import app.imagelist.ImageItem;
import app.shapes.ShapeHelper;
import app.support.DependencyDao;
import app.ui.ItemTouchCallback;
import app.ui.MenuModel;
import bottomnav.ItemSelectedListener;
import bottomnav.NavigationBar;
import kotlin.jvm.internal.Intrinsics;
import codetree.CodeNode;
import inject.ColorProvider;
import installerrors.ErrorCodes;
import navmatch.DestinationMatcher;
import navutil.NavigationHelper;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterImageActivity;
import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaStrings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import scheduling.PostRunnable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.xmlpull.v1.XmlPullParserException;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import splitconfig.ConfigParser;
import splitconfig.SplitInstallCallback;

import tasks.TaskCallback;

public class FontMetricsCodec implements ViewUtils.OnApplyWindowInsetsListener, io.reactivex.functions.Consumer<Object>, progress.ProgressAction, ColorProvider, com.google.android.material.slider.LabelFormatter, ItemTouchCallback, featuremodule.ProvidesModule, SplitInstallCallback, TaskCallback
{
	/**
	 * Role selector: the int constructor maps 13 to a TreeMap and 16 to a CodeNode root, and any
	 * other value to a ConcurrentHashMap; toString treats 17 as a ten-byte descriptor.
	 */
	public int kind;
	/**
	 * Shared working object whose runtime type depends on which constructor and role were chosen;
	 * every method reinterprets it with a cast.
	 */
	public Object target;

	/**
	 * Uses kind 16, so target starts as an empty CodeNode root that insertCode and insertNode can
	 * grow.
	 */
	public FontMetricsCodec()
	{
		this(16);
	}

	/**
	 * Accepts only space, tab, CR and LF. End of stream (-1) is not whitespace, so the skip loops
	 * in readLine and readToken stop at EOF.
	 */
	public static boolean isWhitespace(int ch)
	{
		return ch == 32 || ch == 9 || ch == 13 || ch == 10;
	}

	/**
	 * AFM CharMetrics commands are ended by a standalone ";" token, as in "C 65 ;". This consumes
	 * that token and throws IOException if the line has run out or some other token appears
	 * instead.
	 */
	public static void expectSemicolon(StringTokenizer tokenizer) throws IOException
	{
		if (!tokenizer.hasMoreTokens())
		{
			throw new IOException("CharMetrics is missing a semicolon after a command");
		}
		String nextToken = tokenizer.nextToken();
		if (!";".equals(nextToken))
		{
			throw new IOException(FormulaStrings.concat("Error: Expected semicolon in stream actual='", nextToken, "'"));
		}
	}

	/**
	 * Writes the value big-endian, most significant byte first. Each byte is masked to 0..255, so
	 * 0x01020304 becomes 01 02 03 04.
	 */
	public static void writeInt32(int v,
								   ByteArrayOutputStream opstream)
			throws IOException
	{
		opstream.write((v >> 24) & 0xff);
		opstream.write((v >> 16) & 0xff);
		opstream.write((v >> 8) & 0xff);
		opstream.write((v >> 0) & 0xff);
	}

	/**
	 * Writes only the low 16 bits, big-endian, and drops any higher bits: 0x12345 becomes 23 45.
	 */
	public static void writeInt16(int v,
								   ByteArrayOutputStream opstream)
			throws IOException
	{
		opstream.write((v >> 8) & 0xff);
		opstream.write((v >> 0) & 0xff);
	}

	@Override
	public final void onMenuClosed(MenuModel menu) {

	}

	/**
	 * Expects target to be a ProgressView and dismisses it, passing true.
	 */
	@Override
	public final void run() {
		progress.ProgressView progressView = (progress.ProgressView) target;
		int i = progress.ProgressView.DEFAULT_MODE;
		progressView.dismiss(true);
	}

	/**
	 * Expects target to be a FilterImageActivity and runs once the awaited work completes. It
	 * re-enables the tools, hides the progress bar (8 is View.GONE) and queues the loader in
	 * pendingLoads. It then stores the preview bitmap as the current item's thumbnail and writes
	 * the item back at its position. Finally it notifies the pager adapter so the new thumbnail is
	 * drawn.
	 */
	@Override
	public final void accept(Object obj) {
		FilterImageActivity activity = (FilterImageActivity) target;
		int i = FilterImageActivity.DEFAULT_INDEX;
		FilterImageActivity.setEnabledRecursively(activity.binding.toolsContainer, true);
		activity.binding.progressBar.setVisibility(8);
		FilterImageActivity filterImageActivity = (FilterImageActivity) target;
		filterImageActivity.pendingLoads.add(filterImageActivity.loader);
		FilterImageActivity filterImageActivity2 = (FilterImageActivity) target;
		ImageItem imageItem = filterImageActivity2.currentItem;
		imageItem.thumbnail = filterImageActivity2.previewBitmap;
		filterImageActivity2.images.set(filterImageActivity2.position, imageItem);
		((FilterImageActivity) target).filterPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds an entry to this map.
	 * @param entry the PostRunnable to add
	 */
	public final void putEntry(PostRunnable entry)
	{
		((TreeMap)this.target).put(entry.key, entry);
	}

	/**
	 * Casting to int truncates toward zero, so 2.9 shows as "2" and -2.9 shows as "-2".
	 */
	@Override
	public final String getFormattedValue(float f) {
		int i = (int) f;
		return String.valueOf(i);
	}

	/**
	 * Adds the system bottom inset to the bottom padding, and adds the left and right insets to
	 * start and end according to layout direction. Direction 1 means RTL, where start receives the
	 * right inset. For example, in LTR with left 10, right 20 and start 4, start becomes 14 and
	 * end grows by 20. The passed padding object is modified in place, and the insets are returned
	 * unconsumed.
	 */
	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
		padding.bottom += insets.getSystemWindowInsetBottom();
		boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
		int left = insets.getSystemWindowInsetLeft();
		int right = insets.getSystemWindowInsetRight();
		int start = padding.start;
		padding.start = start + (isRtl ? right : left);
		int end = padding.end;
		padding.end = end + (isRtl ? left : right);
		ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
		return insets;
	}

	/**
	 * Walks down from the root, taking the low length bits of code from most significant to least.
	 * Missing nodes are created along the way, and a newly created node for the last bit becomes a
	 * leaf holding value. For example, length 3 with code 5 (binary 101) goes one, zero, one.
	 * Meeting an existing leaf partway means an already stored code is a prefix of this one, which
	 * raises IOException.
	 */
	public final void insertCode(int length, int code, int value) throws IOException
	{
		CodeNode currentNode = (CodeNode)this.target;
		for (int i = 0; i < length; ++i)
		{
			CodeNode node;
			// Shifts the current bit down to position 0. Bit i counts from the top of the
			// length-bit window.
			boolean bit = ((code >> (length - 1 - i) & 1) == 1) ? true : false;
			if (bit)
			{
				node = currentNode.oneChild;
			}
			else
			{
				node = currentNode.zeroChild;
			}

			if (node == null)
			{
				node = new CodeNode();
				if (i == length - 1)
				{
					// last node, store value
					node.value = value;
					node.leaf = true;
				}

				// When the whole code is zero, every node this call creates is marked zeroCode.
				if (code == 0)
				{
					node.zeroCode = true;
				}
				if (!bit)
				{
					currentNode.zeroChild = node;
				}
				else
				{
					currentNode.oneChild = node;
				}
			}
			else if (node.leaf)
			{
				throw new IOException("node is leaf, no other following");
			}
			currentNode = node;
		}
	}

	/**
	 * Same walk as insertCode but over a fixed 12-bit code. Intermediate nodes are created fresh,
	 * and the caller's node is hung at the twelfth level, keeping whatever leaf and value flags it
	 * already has. For example, 0x801 goes one, then ten zeros, then one. An existing node at the
	 * last level is kept, and newNode is not attached.
	 */
	public final void insertNode(int cmapCode, CodeNode newNode) throws IOException
	{
		CodeNode currentNode = (CodeNode)this.target;
		for (int position = 0; position < 12; position++)
		{
			CodeNode node;
			boolean bit = ((cmapCode >> (11 - position) & 1) == 1) ? true : false;
			if (bit)
			{
				node = currentNode.oneChild;
			}
			else
			{
				node = currentNode.zeroChild;
			}

			if (node == null)
			{
				if (position == 11)
				{
					// last node, use the given node
					node = newNode;
				}
				else
				{
					node = new CodeNode();
				}
				if (cmapCode == 0)
				{
					node.zeroCode = true;
				}
				if (!bit)
				{
					currentNode.zeroChild = node;
				}
				else
				{
					currentNode.oneChild = node;
				}
			}
			else if (node.leaf)
			{
				throw new IOException("node is leaf, no other following");
			}
			currentNode = node;
		}
	}

	/**
	 * Target is a provider of a Context, and this returns that Context's package name. A null name
	 * is turned into a NullPointerException rather than returned.
	 */
	@Override
	public final Object get() {
		String packageName = ((Context) ((providers.Provider) target).get()).getPackageName();
		if (packageName != null) {
			return packageName;
		}
		throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Wraps target as an ASN.1 output stream that uses the DER encoding rules.
	 */
	public ASN1OutputStream newDerOutputStream()
	{
		return ASN1OutputStream.create((OutputStream)this.target, "DER");
	}

	/**
	 * Builds a SignatureEditorController, which is itself a FontMetricsCodec, over the same output
	 * stream.
	 */
	public FontMetricsCodec newDerWriter()
	{
		return new SignatureEditorController((OutputStream)this.target);
	}

	/**
	 * Target is the descriptor byte array, and this returns index 1. The value is sign-extended,
	 * so bytes above 127 come out negative.
	 */
	public final int getSerifStyle()
	{
		byte[] panose = (byte[])this.target;
		return panose[1];
	}

	/**
	 * Reads a whole AFM document from the target stream. It must open with StartFontMetrics and a
	 * version number. Kept keys fill FontMetrics fields, and for the rest the value is still read
	 * so that the next token is a key again. An unrecognised key before StartCharMetrics is an
	 * error, while one after it ends parsing early with what has been gathered.
	 */
	public final FontMetrics parseAfm() throws IOException
	{
		FontMetrics metrics = new FontMetrics();
		String nextKey = readToken();
		boolean startCharMetricsFound = false;
		if (!"StartFontMetrics".equals(nextKey))
		{
			throw new IOException(FormulaStrings.concat("Error: The AFM file should start with StartFontMetrics and not '", nextKey, "'"));
		}
		// A non-numeric version raises NumberFormatException, not IOException, because readFloat
		// does not wrap it.
		readFloat(); // not used
		while (!"EndFontMetrics".equals(nextKey = readToken()))
		{
			if ("FontName".equals(nextKey))
			{
				// readLine keeps the rest of the line, so names containing spaces survive intact.
				metrics.fontName = readLine();
			}
			else if ("FullName".equals(nextKey))
			{
				readLine(); // not used
			}
			else if ("FamilyName".equals(nextKey))
			{
				metrics.familyName = readLine();
			}
			else if ("Weight".equals(nextKey))
			{
				readLine(); // not used
			}
			else if ("FontBBox".equals(nextKey))
			{
				BoundingBox bBox = new BoundingBox(2);
				// Read in AFM order: lower-left x, lower-left y, upper-right x, upper-right y.
				bBox.lowerLeftX = readFloat();
				bBox.lowerLeftY = readFloat();
				bBox.upperRightX = readFloat();
				bBox.upperRightY = readFloat();
				metrics.fontBBox = bBox;
			}
			else if ("Version".equals(nextKey))
			{
				readLine(); // not used
			}
			else if ("Notice".equals(nextKey))
			{
				readLine(); // not used
			}
			else if ("EncodingScheme".equals(nextKey))
			{
				metrics.encodingScheme = readLine();
			}
			else if ("MappingScheme".equals(nextKey))
			{
				readInt(); // not used
			}
			else if ("EscChar".equals(nextKey))
			{
				readInt(); // not used
			}
			else if ("CharacterSet".equals(nextKey))
			{
				metrics.characterSet = readLine();
			}
			else if ("Characters".equals(nextKey))
			{
				readInt(); // not used
			}
			else if ("IsBaseFont".equals(nextKey))
			{
				// The token is consumed whatever its value. Only "true", in any case, would parse
				// as true.
				Boolean.parseBoolean(readToken()); // not used
			}
			else if ("VVector".equals(nextKey))
			{
				readFloat();
				readFloat();
			}
			else if ("IsFixedV".equals(nextKey))
			{
				Boolean.parseBoolean(readToken()); // not used
			}
			else if ("CapHeight".equals(nextKey))
			{
				metrics.capHeight = readFloat();
			}
			else if ("XHeight".equals(nextKey))
			{
				metrics.xHeight = readFloat();
			}
			else if ("Ascender".equals(nextKey))
			{
				metrics.ascender = readFloat();
			}
			else if ("Descender".equals(nextKey))
			{
				metrics.descender = readFloat();
			}
			else if ("StdHW".equals(nextKey))
			{
				readFloat();
			}
			else if ("StdVW".equals(nextKey))
			{
				readFloat();
			}
			else if ("Comment".equals(nextKey))
			{
				// comments are added to a List
				String comment = readLine();
				metrics.comments.add(comment);
			}
			else if ("UnderlinePosition".equals(nextKey))
			{
				readFloat();
			}
			else if ("UnderlineThickness".equals(nextKey))
			{
				readFloat();
			}
			else if ("ItalicAngle".equals(nextKey))
			{
				metrics.italicAngle = readFloat();
			}
			else if ("CharWidth".equals(nextKey))
			{
				readFloat();
				readFloat();
			}
			else if ("IsFixedPitch".equals(nextKey))
			{
				Boolean.parseBoolean(readToken()); // not used
			}
			else if ("StartCharMetrics".equals(nextKey))
			{
				startCharMetricsFound = true;
				// Exactly this many glyph lines are read, one CharMetric per line, regardless of
				// any blank or extra lines.
				int charMetricsCount = readInt();
				ArrayList<CharMetric> charMetrics = new ArrayList<>(charMetricsCount);
				int count = 0;
				while (count < charMetricsCount)
				{
					CharMetric charMetric = new CharMetric();
					charMetric.ligatures = new ArrayList<>();
					String line = readLine();
					// Within a line, each command and its operands are whitespace-separated
					// tokens, ended by a ";" token.
					StringTokenizer tokenizer = new StringTokenizer(line);
					try
					{
						while (tokenizer.hasMoreTokens())
						{
							String cmd = tokenizer.nextToken();
							if (cmd.equals("C"))
							{
								charMetric.code = Integer.parseInt(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("CH"))
							{
								// The operand is parsed as base 16, so "41" gives 65.
								charMetric.code = Integer.parseInt(tokenizer.nextToken(), 16);
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("WX"))
							{
								charMetric.width = Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W0X"))
							{
								// Operands that are not kept are still parsed, so a malformed
								// number still fails the document.
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W1X"))
							{
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("WY"))
							{
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W0Y"))
							{
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W1Y"))
							{
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W"))
							{
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W0"))
							{
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("W1"))
							{
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("VV"))
							{
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("N"))
							{
								charMetric.name = tokenizer.nextToken();
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("B"))
							{
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								Float.parseFloat(tokenizer.nextToken());
								expectSemicolon(tokenizer);
							}
							else if (cmd.equals("L"))
							{
								// Records a ligature as two names: first is the following
								// character and second is the resulting ligature.
								DependencyDao ligature = new DependencyDao();
								ligature.first = tokenizer.nextToken();
								ligature.second = tokenizer.nextToken();
								charMetric.ligatures.add(ligature);
								expectSemicolon(tokenizer);
							}
							else
							{
								throw new IOException("Unknown CharMetrics command '" + cmd + "'");
							}
						}
					}
					catch (NumberFormatException exception)
					{
						throw new IOException("Error: Corrupt AFM document:" + exception);
					}
					charMetrics.add(charMetric);
					++count;
				}
				String endMetrics = readToken();
				// The token right after the counted lines must close the section, so a count
				// smaller than the real number of glyph lines fails here.
				if (!endMetrics.equals("EndCharMetrics"))
				{
					throw new IOException(FormulaStrings.concat("Error: Expected 'EndCharMetrics' actual '", endMetrics, "'"));
				}
				metrics.charMetrics = charMetrics;
				// Names map to metrics. A repeated name keeps the last glyph, and glyphs with no N
				// command share the null key, which HashMap allows.
				metrics.charMetricsByName = new HashMap<>(metrics.charMetrics.size());
				for (CharMetric m : charMetrics)
				{
					// Use the character name as the key
					metrics.charMetricsByName.put(m.name, m);
				}
			}
			else if (!startCharMetricsFound)
			{
				throw new IOException(FormulaStrings.concat("Unknown AFM key '", nextKey, "'"));
			}
			else
			{
				// an unknown key after the character metrics ends parsing
				return metrics;
			}
		}
		return metrics;
	}

	/**
	 * NumberFormatException propagates unwrapped here, unlike readInt.
	 */
	public final float readFloat() throws IOException
	{
		return Float.parseFloat(readToken());
	}

	/**
	 * Non-numeric tokens are reported as IOException so that callers see one failure type.
	 */
	public final int readInt() throws IOException
	{
		String tokenValue = readToken();
		try
		{
			return Integer.parseInt(tokenValue);
		}
		catch (NumberFormatException exception)
		{
			throw new IOException("Error parsing AFM document:" + exception);
		}
	}

	/**
	 * Skips leading whitespace, including blank lines, then reads up to CR, LF or end of stream.
	 * The terminator is consumed and left out of the result.
	 */
	public final String readLine() throws IOException
	{
		StringBuilder buffer = new StringBuilder(60);
		int nextChar = ((InputStream)this.target).read();
		while (isWhitespace(nextChar))
		{
			nextChar = ((InputStream)this.target).read();
		}
		buffer.append((char)nextChar);
		nextChar = ((InputStream)this.target).read();
		while (nextChar != -1 && nextChar != 13 && nextChar != 10)
		{
			buffer.append((char)nextChar);
			nextChar = ((InputStream)this.target).read();
		}
		return buffer.toString();
	}

	/**
	 * Skips leading whitespace, then collects characters until the next whitespace, which is
	 * consumed. For "  WX 250 ;" the result is "WX", and the stream is left at "250".
	 */
	public final String readToken() throws IOException
	{
		StringBuilder buffer = new StringBuilder(24);
		int nextChar = ((InputStream)this.target).read();
		while (isWhitespace(nextChar))
		{
			nextChar = ((InputStream)this.target).read();
		}
		buffer.append((char)nextChar);
		nextChar = ((InputStream)this.target).read();
		while (nextChar != -1 && !isWhitespace(nextChar))
		{
			buffer.append((char)nextChar);
			nextChar = ((InputStream)this.target).read();
		}
		return buffer.toString();
	}

	/**
	 * Target is a NavigationBar. Nothing happens and false is returned when no listener is set.
	 * Otherwise the listener's target is a NavigationController, and this navigates to the menu
	 * item's id. It returns true when navigation throws, when there is no current destination
	 * afterwards, or when the new destination does not match the item. It falls through to false
	 * when the destination matches.
	 */
	@Override
	public final boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
		NavigationBar navigationBar = (NavigationBar) target;
		int i = NavigationBar.DEFAULT_FLAGS;
		navigationBar.getClass();
		ItemSelectedListener listener = ((NavigationBar) target).selectedListener;
		if (listener != null) {
			NavigationController navController = (NavigationController) ((CallbackAdapter) listener).target;
			Intrinsics.checkNotNullParameter(navController, "$navController");
			Intrinsics.checkNotNullParameter(menuItem, "item");
			Destination currentDestination = navController.getCurrentDestination();
			Intrinsics.checkNotNull(currentDestination);
			DestinationGraph parent = currentDestination.parent;
			Intrinsics.checkNotNull(parent);
			// Searches the graph for the item's id, letting the lookup reach beyond the immediate
			// graph. The kind of node found picks which animation set is used.
			boolean isActivity = parent.findNode(menuItem.getItemId(), true) instanceof navigation.ActivityDestination;
			int enterAnim = 2130837539;
			int exitAnim = 2130837540;
			int popEnterAnim = 2130837541;
			int popExitAnim = 2130837542;
			if (isActivity) {
				enterAnim = 2130772021;
				exitAnim = 2130772022;
				popEnterAnim = 2130772023;
				popExitAnim = 2130772024;
			}
			int popUpTo = -1;
			boolean hasPopUpTo = false;
			// When the item's order has none of the masked bits set, the back stack is popped up
			// to the graph's start destination.
			if ((menuItem.getOrder() & 196608) == 0) {
				int flags = DestinationGraph.DEFAULT_FLAGS;
				popUpTo = NavigationHelper.findStartDestination(navController.getGraph()).id;
				hasPopUpTo = true;
			}
			NavigationOptions options = new NavigationOptions(popUpTo, enterAnim, exitAnim, popEnterAnim, true, true, false, hasPopUpTo, popExitAnim);
			try {
				navController.navigate(menuItem.getItemId(), null, options);
				Destination destination = navController.getCurrentDestination();
				if (destination == null) {
					return true;
				}
				if (!DestinationMatcher.matches(destination, menuItem.getItemId())) {
					return true;
				}
			} catch (IllegalArgumentException e) {
				int flags = Destination.DEFAULT_FLAGS;
				StringBuilder message = ShapeHelper.concatThree("Ignoring onNavDestinationSelected for MenuItem ", NavigationHelper.getDisplayName(menuItem.getItemId(), navController.context), " as it cannot be found from the current destination ");
				message.append(navController.getCurrentDestination());
				Log.i("NavigationUI", message.toString(), e);
				return true;
			}
		}
		return false;
	}

	/**
	 * OutputStream.write keeps only the low 8 bits of v.
	 */
	public void writeByte(int v) throws IOException
	{
		((OutputStream)this.target).write(v);
	}

	/**
	 * Writes the tag byte, the DER length, then the content. A tag of 4 with three content bytes
	 * becomes 04 03 followed by the three bytes.
	 */
	public final void writeTagged(int tag, byte[] bytes) throws IOException
	{
		writeByte(tag);
		writeLength(bytes.length);
		((OutputStream)target).write(bytes);
	}

	/**
	 * DER-encodes p, then passes every byte through an ImplicitOutputStream over the same target
	 * with its implicit flag set.
	 */
	public final void writePrimitive(ASN1Primitive p) throws IOException
	{
		asn1.ImplicitOutputStream out = new asn1.ImplicitOutputStream((OutputStream)this.target, 21);
		out.implicit = true;
		for (byte b : p.getEncoded("DER")) out.writeByte(b);
	}

	/**
	 * Kind 17 treats target as a byte array of at least ten entries and prints indices 0 to 9 with
	 * labels. Every other kind uses Object.toString.
	 */
	public String toString() {
		switch (this.kind) {
			case 17:
				StringBuilder s = new StringBuilder();
				s.append("{ FamilyKind = ");
				s.append(((byte[])this.target)[0]);
				s.append(", SerifStyle = ");
				s.append(this.getSerifStyle());
				s.append(", Weight = ");
				s.append(((byte[])this.target)[2]);
				s.append(", Proportion = ");
				s.append(((byte[])this.target)[3]);
				s.append(", Contrast = ");
				s.append(((byte[])this.target)[4]);
				s.append(", StrokeVariation = ");
				s.append(((byte[])this.target)[5]);
				s.append(", ArmStyle = ");
				s.append(((byte[])this.target)[6]);
				s.append(", Letterform = ");
				s.append(((byte[])this.target)[7]);
				s.append(", Midline = ");
				s.append(((byte[])this.target)[8]);
				s.append(", XHeight = ");
				return ActionFlags.appendTail(s, ((byte[])this.target)[9], "}");
			default:
				return super.toString();
		}
	}

	/**
	 * DER length: values up to 127 take a single byte. Larger values write 0x80 plus the byte
	 * count, then the bytes big-endian. For 300, shifting once leaves 1 and shifting again leaves
	 * 0, so size is 2 and the output is 82 01 2C.
	 */
	public final void writeLength(int length) throws IOException
	{
		if (length > 127)
		{
			int size = 1;
			int val = length;

			while ((val >>>= 8) != 0)
			{
				size++;
			}

			writeByte((byte)(size | 0x80));

			for (int i = (size - 1) * 8; i >= 0; i -= 8)
			{
				writeByte((byte)(length >> i));
			}
		}
		else
		{
			writeByte((byte)length);
		}
	}

	/**
	 * Encodes the object in DER and writes it byte by byte through writeByte. A null object is
	 * rejected with IOException.
	 */
	public void writeObject(ASN1Encodable obj) throws IOException
	{
		if (obj != null)
		{
			for (byte b : obj.toASN1Primitive().getEncoded("DER")) writeByte(b);
		}
		else
		{
			throw new IOException("null object detected");
		}
	}

	/**
	 * Values under 31 fit in the low five bits of the first byte. Otherwise those bits are all set
	 * (0x1f) and the value follows: under 128 as one byte, else as base-128 groups from most to
	 * least significant, with the high bit set on all but the last. For 200 the groups are 0x81
	 * 0x48. The five-byte buffer holds 35 bits, which covers any non-negative int.
	 */
	public final void writeTagAndLength(int tag, int length) throws IOException
	{
		if (length < 31)
		{
			writeByte(tag | length);
		}
		else
		{
			writeByte(tag | 0x1f);
			if (length < 128)
			{
				writeByte(length);
			}
			else
			{
				byte[] stack = new byte[5];

				int pos = stack.length;

				stack[--pos] = (byte)(length & 0x7F);

				do
				{
					length >>= 7;
					stack[--pos] = (byte)((length & 0x7F) | 0x80);

				}
				while (length > 127);

				((OutputStream)target).write(stack, pos, stack.length - pos);
			}
		}
	}

	/**
	 * Kind 14. It instantiates the class named at index 9 of the typed array as a ShaderProgram.
	 * Any failure, such as a null or unknown name, no usable no-arg constructor or a wrong type,
	 * falls back to a GlTextureShader.
	 */
	public FontMetricsCodec(TypedArray hackData) {
		this.kind = 14;
		this.target = null;
		String hackClassName = hackData.getString(9);
		try {
			this.target = (ShaderProgram) Class.forName(hackClassName).newInstance();
		} catch (Exception ex) {
			this.target = new GlTextureShader();
		}
	}

	/**
	 * Forwards to the wrapped provider and turns a null result into a NullPointerException.
	 */
	@Override
	public final Object getFeatureDelegate() {
		splitfeature.FeatureDelegate delegate = (splitfeature.FeatureDelegate) ((featuremodule.ProvidesModule) target).getFeatureDelegate();
		if (delegate != null) {
			return delegate;
		}
		throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Expects the parser to be on a split-install-error start tag. If an attribute repeats, its
	 * last value wins. The error name is mapped to its integer code and stored against the module
	 * in the config map. The parser is then advanced to the next END_TAG event (3) and left there.
	 */
	@Override
	public final void parseSplitInstallError() throws IOException, XmlPullParserException {
		ConfigParser configParser = (ConfigParser) target;
		String module = null;
		String errorCode = null;
		for (int i = 0; i < configParser.parser.getAttributeCount(); i++) {
			if ("module".equals(configParser.parser.getAttributeName(i))) {
				module = configParser.parser.getAttributeValue(i);
			}
			if ("errorCode".equals(configParser.parser.getAttributeName(i))) {
				errorCode = configParser.parser.getAttributeValue(i);
			}
		}
		if (module == null || errorCode == null) {
			throw new XmlPullParserException("'split-install-error' element does not contain 'module'/'errorCode' attributes.", configParser.parser, null);
		}
		Integer code = (Integer) ErrorCodes.BY_NAME.get(errorCode);
		if (code == null) {
			throw new IllegalArgumentException(errorCode.concat(" is unknown error."));
		}
		Map map = (Map) configParser.config.splitInstallErrorCodeByModule;
		if (map == null) {
			throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
		}
		map.put(module, code);
		do {
		} while (configParser.parser.next() != 3);
	}

	/**
	 * Kind 13 gives a TreeMap, which putEntry fills; 16 gives a CodeNode root; any other value
	 * gives a ConcurrentHashMap.
	 */
	public FontMetricsCodec(int i) {
		this.kind = i;
		if (i != 13) {
			if (i != 16) {
				this.target = new ConcurrentHashMap();
				return;
			} else {
				this.target = new CodeNode();
				return;
			}
		}
		this.target = new TreeMap();
	}

	/**
	 * Wraps an existing object for the listener and provider roles, which cast target back to
	 * their expected type.
	 */
	public FontMetricsCodec(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}
}
