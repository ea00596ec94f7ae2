/*
 * Holds two untyped slots, first and second, and reuses them for unrelated jobs chosen by how it
 * was built: a pool of value lists keyed by PoolKey in a linked order, a cache of Reed-Solomon
 * generator polynomials, a camera capture session with its handler, a photo editor container with
 * its state, a LiveData and future for posting results, JSON-quoted option tokens, and several
 * callback bridges. Each method casts first and second to the types its job expects, so it only
 * works on an instance built for that job; otherwise it fails at a cast or on a null slot. The
 * kind value chooses what the int constructor allocates and which toString format is used.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.work.z_2;

import app.billingstate.BillingStateListener;
import app.bytes.ByteBuf;
import app.bytes.ByteChunk;
import app.bytes.ByteOptions;
import app.callbacks.LocaleCallback;
import app.camera.CameraRequest;
import app.collections.Lists;
import app.checks.NullChecks;
import app.concurrent.ResultCallback;
import app.doc2pdf.progress.CaptureCallbackWrapper;
import app.doc2pdf.progress.HandlerHolder;
import app.drawing.PaintView;
import app.events.EventCallback;
import app.events.EventHandler;
import app.events.EventSource;
import app.futures.ResultFuture;
import app.geometry.PathSegment;
import androidx.room.RoomDatabase;
import app.io.PooledInputStream;
import app.json.JsonEscapes;
import app.listeners.ListenerHolder;
import app.listeners.ListenerTarget;
import app.photoedit.EditorState;
import app.pool.BitmapStore;
import app.pool.PoolEntry;
import app.pool.PoolKey;
import app.reedsolomon.GaloisField;
import app.reedsolomon.GaloisPoly;
import app.reflect.Allocators;
import app.reflect.ProviderListener;
import app.render.IntCallback;
import app.state.ByteArrays;
import app.task.BillingResponse;
import app.task.PurchaseCheckListener;
import app.transform2.DecodeListener;
import app.transform2.MarkableStream;

import com.android.billingclient.api.Purchase;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.documentviewer.RotateWordAndSlideActivity;
import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import com.documentreader.docxreader.xs.fc.hssf.formula.StringHelper;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.Executor;

public class MultiPurposeHolder implements
	ResultCallback,
	z_2,
	DecodeListener,
	PurchaseCheckListener,
	IOfficeToPicture,
	IntCallback,
	ProviderListener,
	ListenerTarget,
	EventCallback
{
	/**
	 * Set by every constructor. Only the int constructor's switch and toString read it; no other
	 * method looks at it.
	 */
	public final int kind;

	/**
	 * Their meaning depends on the role; the two three-argument constructors take them in opposite
	 * orders.
	 */
	public Object first;
	public Object second;

	public MultiPurposeHolder(int kind)
	{
		this.kind = kind;
		// Cases 10, 16 and 21 set up the pool, a bare map and a Path, and 15 leaves both slots
		// null. Any other kind becomes a result holder whose LiveData and future receive z_2.M0 at
		// once, so both slots must be assigned before dispatchResult runs.
		switch (kind)
		{
			case 10:
			{
				// Head of the circular entry list; pollEntry, putEntry, removeLast and toString
				// insert or stop relative to this head.
				first = new PoolEntry(null);
				second = new HashMap();
				break;
			}

			case 15:
			{
				break;
			}

			case 16:
			{
				second = new HashMap();
				break;
			}

			case 21:
			{
				first = new Path();
				break;
			}

			default:
			{
				first = new MutableLiveData();
				second = new ResultFuture();
				dispatchResult(z_2.M0);
				break;
			}
		}
	}

	/**
	 * Builds one byte token per value, JSON-quoted. ASCII characters with an entry in
	 * JsonEscapes.replacements, plus U+2028 and U+2029, are escaped, and every other character is
	 * copied unchanged in runs between escapes.
	 */
	public static MultiPurposeHolder fromStrings(String... values)
	{
		try
		{
			ByteChunk[] tokens = new ByteChunk[values.length];
			ByteBuf quoted = new ByteBuf();
			for (int i = 0; i < values.length; i++)
			{
				// 34 is the double-quote byte that opens the token.
				quoted.writeByte(34);
				int last = 0;
				int length = values[i].length();
				for (int j = 0; j < length; j++)
				{
					char c = values[i].charAt(j);
					String replacement;
					if (c < '\u0080')
					{
						replacement = JsonEscapes.replacements[c];
						if (replacement == null) continue;
					}
					else if (c == '\u2028')
					{
						replacement = "\\u2028";
					}
					else if (c == '\u2029')
					{
						replacement = "\\u2029";
					}
					else
					{
						continue;
					}
					if (last < j)
					{
						quoted.writeUtf8(last, j, values[i]);
					}
					quoted.writeUtf8(replacement);
					last = j + 1;
				}

				if (last < length)
				{
					quoted.writeUtf8(last, length, values[i]);
				}

				quoted.writeByte(34);
				quoted.readByte();
				tokens[i] = quoted.readChunk(quoted.size);
			}

			// This constructor bypasses the switch, so kind 7 allocates nothing; the array is
			// cloned so later changes by the caller don't reach the holder.
			return new MultiPurposeHolder(7, values.clone(), ByteOptions.of(tokens));
		}
		catch (IOException e)
		{
			// The buffer lives in memory, so an IOException is not expected here.
			throw new AssertionError(e);
		}
	}

	public int captureBurst2(ArrayList arrayList , Executor executor, LocaleCallback localeCallback)
		throws CameraAccessException
	{
		// Runs the burst on the session in first and delivers results through the executor via the
		// wrapper, using the handler from second; the session's sequence id is returned.
		return ((CameraCaptureSession)first).captureBurst(arrayList,
			new CaptureCallbackWrapper(executor, localeCallback),
			((HandlerHolder)second).handler);
	}


	@Override
	public final void resetCount()
	{
		MarkableStream yVar = (MarkableStream)first;
		// Locks the stream object itself so this markLimit update doesn't interleave with other
		// code synchronized on the same stream.
		synchronized(yVar)
		{
			yVar.markLimit = yVar.buffer.length;
		}
	}

	@Override
	public final void awaitBitmap(Bitmap callback, BitmapStore viewer)
	{
		IOException iOException;

		iOException = ((PooledInputStream)second).exception;
		// When the pooled stream recorded a read failure, the given bitmap goes back to the store
		// before the failure is rethrown, so it isn't lost to the pool.
		if(iOException != null)
		{
			if(callback != null)
			{
				viewer.put(callback);
			}
			throw rethrow(iOException);
		}
	}

	@Override
	public final void callBack(Bitmap bitmap)
	{
		RotateWordAndSlideActivity activity;
		File file;
		activity = (RotateWordAndSlideActivity)second;
		if(bitmap == null)
		{
			activity.getClass();
		}
		else
		{
			// The export folder is resolved once: with external storage mounted, documentPath
			// starts at the storage root, a tempPic subfolder is created if missing, and its path
			// is kept for later calls.
			if(activity.documentPath == null)
			{
				if("mounted".equals(Environment.getExternalStorageState()))
					activity.documentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				File file2 = new File((new StringBuilder()).append(activity.documentPath)
					.append(File.separatorChar).append("tempPic").toString());
				if(!(file = file2).exists())
					file2.mkdir();
				activity.documentPath = file2.getAbsolutePath();
			}
			// Every export replaces the same export_image.jpg, written as JPEG at quality 100; an
			// IOException is rethrown unchecked.
			file = new File((new StringBuilder()).append(activity.documentPath)
				.append(File.separatorChar).append("export_image.jpg").toString());

			try
			{
				if(file.exists())
					file.delete();
				file.createNewFile();
				try (FileOutputStream outstream = new FileOutputStream(file))
				{
					bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outstream);
					outstream.flush();
				}
			}
			catch(IOException exception)
			{
				throw rethrow(exception);
			}
		}
	}

	@Override
	public final void onPurchaseChecked(BillingResponse billingResult)
	{
		// Marks the settings screen purchased only when billing returned code 0 and the first
		// entry of the purchase's d() list equals the string resource loaded by the fragment; any
		// other result changes nothing.
		if(billingResult.responseCode == 0 && ((Purchase)first).d().get(0).contentEquals(((SettingsFragment)second).getString(2132018215)))
		{
			((SettingsFragment)second).setPurchased(true);
		}

	}

	@Override
	public void dispose()
	{
	}

	public final void refreshViews(PaintView view)
	{
		// Removes the first k views in the editor's added list, where k is its added-view count,
		// then re-adds the paint view only if it was one of them; e.g. three added views including
		// the paint view leave just the paint view attached.
		int k = ((EditorState)second).getAddedViewCount();
		if (k > 0)
		{
			int i = 0;
			do
			{
				int i_2 = i + 1;
				((ViewGroup)first).removeView((View)((List) ((EditorState)second).addedViews).get(i));
				i = i_2;
			}
			while(i < k);
		}

		if (view != null)
		{
			if(((List) ((EditorState)second).addedViews).contains(view))
				((ViewGroup)first).addView(view);
		}
		((List) ((EditorState)second).addedViews).clear();
		((Stack) ((EditorState)second).redoViews).clear();
		// Emptying both stroke stacks and invalidating makes the paint view redraw blank, with
		// nothing left to undo or redo.
		if(view != null)
		{
			view.strokes.clear();
			view.redoStrokes.clear();
			view.invalidate();
		}
	}

	@Override
	public final void drawPoints(PathSegment ctmVar)
	{
		// count is the number of floats in points, read as x,y pairs; an odd trailing float is
		// skipped by the i + 1 < count test.
		int i2 = ctmVar.count;
		// Type 0 starts a new path, so count 6 gives moveTo(p0,p1), lineTo(p2,p3), lineTo(p4,p5).
		// Types 1 and 2 extend the current path from its last point with every pair; other types
		// are ignored.
		switch (ctmVar.type)
		{
			case 0:
			{
				((Path) first).reset();
				((Path) first).moveTo(((float[]) ctmVar.points)[0],
					((float[]) ctmVar.points)[1]);
				for (int i = 2; i + 1 < i2; i += 2)
				{
					((Path) first).lineTo(((float[]) ctmVar.points)[i],
						((float[]) ctmVar.points)[i + 1]);
				}
				break;
			}
			case 1:
			case 2:
			{
				for (int i = 0; i + 1 < i2; i += 2)
				{
					((Path) first).lineTo(((float[]) ctmVar.points)[i],
						((float[]) ctmVar.points)[i + 1]);
				}
				break;
			}
		}
	}

	public final void clearViewBackgrounds()
	{
		// For each child, clears the background of the frame found by one id and hides the image
		// found by another; a child lacking either view skips that step. The editor's selected
		// view is dropped afterwards.
		int i = ((ViewGroup)first).getChildCount();
		if(i > 0)
		{
			int j = 0;
			do
			{
				View child = ((ViewGroup)first).getChildAt(j);
				View inner = (FrameLayout) ((View) (child)).findViewById(2131362867);
				if(inner != null)
				{
					((View)inner).setBackgroundResource(0);
				}
				inner = (ImageView) ((View) (child)).findViewById(2131363040);
				if(inner != null)
				{
					((View)inner).setVisibility(View.GONE);
				}
				if(++j < i)
				{
					continue;
				} else
				{
					break;
				}
			}
			while(true);
		}
		((EditorState)second).selectedView = null;
	}

	@Override
	public final Bitmap getBitmap(int width, int height)
	{
		// A zero width or height yields null instead of a bitmap.
		if(width == 0 || height == 0)
		{
			return null;
		}
		// The cached bitmap is reused while the size matches; on a size change it is recycled and
		// replaced by a new ARGB_8888 one, so a caller must not keep drawing into a bitmap
		// returned earlier.
		if(first == null || ((Bitmap)first).getWidth() != width || ((Bitmap)first).getHeight() != height)
		{
			if(first != null)
			{
				((Bitmap)first).recycle();
			}
			first = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
		}
		return (Bitmap)first;
	}

	@Override
	public final byte getModeType()
	{
		return 1;
	}

	/**
	 * Reed-Solomon encoding in place: the first data.length - ecCount entries are the message, and
	 * the last ecCount entries are overwritten with the remainder of dividing the message times
	 * x^ecCount by the generator of degree ecCount. Needs the GaloisField in first and the
	 * generator cache from the GaloisField constructor in second.
	 */
	public final void encodeErrorCorrection(int ecCount, int[] data)
	{
		List cachedGenerators = (List)second;
		if (ecCount == 0)
		{
			throw new IllegalArgumentException("No error correction bytes");
		}
		int i = data.length - ecCount;
		if (i <= 0)
		{
			throw new IllegalArgumentException("No data bytes provided");
		}
		// The cache is indexed by degree; missing degrees up to ecCount are built in order, degree
		// d as the previous generator times (x + expTable[d - 1 + generatorBase]). With
		// generatorBase 0, degree 1 is x + expTable[0] and degree 2 multiplies that by x +
		// expTable[1].
		if (ecCount >= cachedGenerators.size())
		{
			GaloisPoly lastGenerator = (GaloisPoly)Lists.getFromEnd(cachedGenerators, 1);
			for (int size = cachedGenerators.size(); size <= ecCount; size++)
			{
				int[] intArray = new int[2];
				intArray[0] = 1;
				GaloisField field = (GaloisField)first;
				int exponent = size - 1 + field.generatorBase;
				intArray[1] = field.expTable[exponent];
				if (intArray[0] == 0)
				{
					int i2 = 1;
					for (; i2 < 2 && intArray[i2] == 0; i2++)
					{
					}
					if (i2 == 2)
					{
						intArray = new int[]{0};
					}
					else
					{
						int[] intArray2 = new int[2 - i2];
						System.arraycopy(intArray, i2, intArray2, 0, intArray2.length);
						intArray = intArray2;
					}

				}
				// multiply the last generator by the next factor
				GaloisField lastField = lastGenerator.field;
				if (!lastField.equals(field))
				{
					throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
				}
				int[] lastCoefficients = lastGenerator.coefficients;
				// Product terms are summed with XOR, the field's addition; a zero leading
				// coefficient in either factor yields the field's zero polynomial.
				if (lastCoefficients[0] == 0 || intArray[0] == 0)
				{
					lastGenerator = lastField.zero;
				}
				else
				{
					int[] product = new int[lastCoefficients.length + intArray.length - 1];
					for (int j = 0; j < lastCoefficients.length; j++)
					{
						for (int k = 0; k < intArray.length; k++)
						{
							product[j + k] ^= lastField.multiply(lastCoefficients[j], intArray[k]);
						}
					}
					lastGenerator = new GaloisPoly(lastField, product);
				}
				cachedGenerators.add(lastGenerator);
			}

		}
		GaloisPoly generator2 = (GaloisPoly)cachedGenerators.get(ecCount);
		// The message is copied so the division works on its own array.
		int[] intArray = new int[i];
		System.arraycopy(data, 0, intArray, 0, i);
		GaloisField field = (GaloisField)first;
		int[] coefficients = intArray;
		if (intArray.length == 0)
		{
			throw new IllegalArgumentException();
		}
		// Leading zeros are stripped so index 0 holds the highest-degree nonzero term; an all-zero
		// message becomes the single coefficient 0.
		if (intArray.length > 1 && intArray[0] == 0)
		{
			int firstNonZero = 1;
			for (; firstNonZero < intArray.length && intArray[firstNonZero] == 0; firstNonZero++)
			{
			}
			if (firstNonZero == intArray.length)
			{
				coefficients = new int[]{0};
			}
			else
			{
				int[] newCoeffs = new int[intArray.length - firstNonZero];
				System.arraycopy(intArray, firstNonZero, newCoeffs, 0, newCoeffs.length);
				coefficients = newCoeffs;
			}
		}
		int degree = ecCount;
		if (degree < 0)
		{
			throw new IllegalArgumentException();
		}
		// The ecCount extra zero coefficients multiply the message by x^ecCount; multiplying by 1
		// keeps each value.
		int[] newCoefficients = new int[coefficients.length + degree];
		for (int j = 0; j < coefficients.length; j++)
		{
			newCoefficients[j] = field.multiply(coefficients[j], 1);
		}
		GaloisPoly info = new GaloisPoly(field, newCoefficients);
		GaloisPoly[] divisionResult;
		if (!field.equals(generator2.field))
		{
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		int[] generatorCoefficients = generator2.coefficients;
		if (generatorCoefficients[0] == 0)
		{
			throw new IllegalArgumentException("Divide by 0");
		}
		// The generator's leading coefficient is inverted once through the log and exp tables, so
		// every step scales by multiplication.
		int denominatorLeadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generator2.getDegree()];
		if (denominatorLeadingTerm == 0)
		{
			throw new ArithmeticException();
		}
		int intg = field.logTable[denominatorLeadingTerm];
		int inverseDenominatorLeadingTerm = field.expTable[field.size - intg - 1];
		GaloisPoly zero = field.zero;
		GaloisPoly quotient = zero;
		GaloisPoly remainder = info;
		// Long division: each step cancels the remainder's leading term by subtracting the
		// generator scaled by that term and shifted by the degree difference, until the
		// remainder's degree drops below the generator's or it turns zero. The quotient is built
		// but only the remainder is used.
		while (remainder.getDegree() >= generator2.getDegree())
		{
			int[] remainderCoefficients = remainder.coefficients;
			if (remainderCoefficients[0] == 0)
			{
				break;
			}
			int degreeDifference = remainder.getDegree() - generator2.getDegree();
			int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainder.getDegree()],
				inverseDenominatorLeadingTerm);
			if (degreeDifference < 0)
			{
				throw new IllegalArgumentException();
			}
			GaloisField generatorField = generator2.field;
			GaloisPoly term;
			if (scale == 0)
			{
				term = generatorField.zero;
			}
			else
			{
				int[] scaled = new int[generatorCoefficients.length + degreeDifference];
				for (int k = 0; k < generatorCoefficients.length; k++)
				{
					scaled[k] = generatorField.multiply(generatorCoefficients[k], scale);
				}
				term = new GaloisPoly(generatorField, scaled);
			}
			if (degreeDifference < 0)
			{
				throw new IllegalArgumentException();
			}
			GaloisPoly iterationQuotient;
			if (scale == 0)
			{
				iterationQuotient = zero;
			}
			else
			{
				int[] monomial = new int[degreeDifference + 1];
				monomial[0] = scale;
				iterationQuotient = new GaloisPoly(field, monomial);
			}
			quotient = quotient.addOrSubtract(iterationQuotient);
			remainder = remainder.addOrSubtract(term);
		}
		divisionResult = (new GaloisPoly[]{quotient, remainder});
		int[] remainderCoefficients = divisionResult[1].coefficients;
		// The remainder may have fewer than ecCount coefficients, so it is right-aligned after
		// zero padding; data length 10, ecCount 3 and a two-coefficient remainder give 0 at
		// data[7] and the remainder in data[8] and data[9].
		int numZeroCoefficients = ecCount - remainderCoefficients.length;
		for (int j = 0; j < numZeroCoefficients; j++)
		{
			data[i + j] = 0;
		}
		System.arraycopy(remainderCoefficients, 0, data, i + numZeroCoefficients, remainderCoefficients.length);
	}

	@Override
	public final void setListener(ListenerHolder holder)
	{
		// Replaces whatever second held with the holder's listener.
		second = holder.listener;
	}

	@Override
	public final boolean isZoom()
	{
		return false;
	}

	@Override
	public final void drawPathOn(Canvas canvas)
	{
		// Draws the Path in first, as built by drawPoints, with the Paint in second.
		canvas.drawPath((Path) first, (Paint) second);
	}

	/**
	 * Takes one pooled value for obj, or null when none is stored. A new key gets an entry; for a
	 * known key the passed key is released, since the map keeps its own equal key. The entry then
	 * moves right after the head, so requested keys sit at the front and removeLast drains them
	 * last.
	 */
	public final Object pollEntry(PoolKey obj)
	{
		Object returnValue = null;
		Map map = (Map) second;
		PoolEntry entry = (PoolEntry) map.get(obj);
		if (entry == null)
		{
			entry = new PoolEntry(obj);
			map.put(obj, entry);
		}
		else
		{
			obj.release();
		}

		// unlink the entry, then relink it right after the head
		entry.prev.next = entry.next;
		entry.next.prev = entry.prev;

		entry.next = ((PoolEntry) first).next;
		entry.prev = (PoolEntry) first;
		entry.next.prev = entry;
		entry.prev.next = entry;

		// Values come off the end of the entry's list, so the most recently put value is returned
		// first.
		if (entry.values != null && entry.values.size() > 0)
			returnValue = entry.values.remove(entry.values.size() - 1);

		return returnValue;
	}

	public final void openUri(Context context, Uri uri)
	{
		((Intent) first).setData(uri);
		androidx.core.content.ContextCompat.startActivity(context, (Intent) first, (Bundle) second);
	}

	public final void dispatchResult(ByteArrays first2)
	{
		((MutableLiveData) first).postValue(first2);
		if((first2 instanceof androidx.work.y_2))
		{
			((ResultFuture) second).complete((androidx.work.y_2) first2);
		} else
		if((first2 instanceof androidx.work.w_2))
		{
			((ResultFuture) second).fail(((androidx.work.w_2) first2).a);
			return;
		}
	}

	@Override
	public final void onError(EventSource source, Throwable th)
	{
		((EventHandler) second).getClass();
		throw null;
	}

	@Override
	public final void onFailure(Throwable exception)
	{
		// Must run on the main thread. The pending request is cleared only when it is still this
		// exact request object, so a newer request started meanwhile stays pending.
		androidx.core.util.Preconditions.checkState(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), "Not in application's main thread");
		CameraRequest request = (CameraRequest)first;
		if(request == ((CameraRequest)((BillingStateListener) second).pending))
		{
			((BillingStateListener) second).pending = null;
		}
	}

	@Override
	public final void onSuccess(Object object)
	{
		Void void1 = (Void)object;
	}

	@Override
	public final Object createInstance()
	{
		try
		{
			// Creates an instance of the Class in first through the default allocator; any failure
			// becomes a RuntimeException naming the class.
			return Allocators.DEFAULT.newInstance((Class)first);
		} catch(Exception exception)
		{
			throw new RuntimeException((new StringBuilder())
				.append("Unable to create instance of ").append((Class)first)
				.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.").toString()
				, exception);
		}
	}

	public final void putEntry(PoolKey obj, Object value)
	{
		// A new key gets an entry linked just before the head, i.e. at the back of the order; for
		// a known key the passed key is released and the existing entry keeps its place. Values
		// pile up in a list per entry.
		PoolEntry entry = (PoolEntry) ((Map) second).get(obj);
		if (entry == null)
		{
			entry = new PoolEntry(obj);
			entry.next = entry;
			entry.prev = entry;
			entry.prev = ((PoolEntry) first).prev;
			entry.next = ((PoolEntry) first);
			((PoolEntry) first).prev = entry;
			entry.prev.next = entry;
			((Map) second).put(obj, entry);
		}
		else
		{
			obj.release();
		}
		if (entry.values == null)
		{
			entry.values = new ArrayList();
		}
		entry.values.add(value);
	}

	public final Object removeLast()
	{
		PoolEntry last;

		// Walks from the back toward the head and returns the last value of the first entry that
		// still has one. Empty entries passed on the way are unlinked, removed from the map and
		// have their key released; null is returned once only the head is left.
		for (last = ((PoolEntry) first).prev; !last.equals((PoolEntry) first); last = last.prev)
		{
			Object removed = null;
			if (last.values != null && last.values.size() > 0)
				removed = last.values.remove(last.values.size() - 1);

			if (removed != null)
				return removed;

			last.prev.next = last.next;
			last.next.prev = last.prev;
			((Map) second).remove(last.key);
			((PoolKey) last.key).release();
		}

		return null;
	}

	@Override
	public final void onEvent(com.facebook.appevents.o_2 o_2)
	{
		((EventHandler) second).getClass();
		throw null;
	}

	@Override
	public final void setModeType(byte modeType)
	{
	}

	public int setRepeating(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback)
	{
		try
		{
			// Same wrapping as captureBurst2 for a repeating request; any Throwable, including the
			// checked CameraAccessException, propagates unwrapped.
			return ((CameraCaptureSession)first).setRepeatingRequest(request,
				new CaptureCallbackWrapper(executor, callback),
				((HandlerHolder)second).handler);
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	@Override
	public final String toString()
	{

		// Kind 10 lists the pool, kind 22 shows the string in first, and any other kind falls back
		// to Object.toString.
		switch(kind)
		{

			case 10:
			StringBuilder next;
			boolean isEnd;
			next = (new StringBuilder("GroupedLinkedMap( "));
			isEnd = false;
			// Lists entries from the front as {key:count}, count being the number of stored
			// values, then trims the last comma and space; keys A with two values and B with none
			// give GroupedLinkedMap( {A:2}, {B:0} ).
			for(PoolEntry current = ((PoolEntry)first).next; !current.equals(((PoolEntry)this.first)); current = current.next)
			{
				isEnd = true;
				next.append('{');
				next.append(current.key);
				next.append(':');
				next.append(current.values != null ? current.values.size() : 0);
				next.append("}, ");
			}

			if(isEnd)
			{
				next.delete(next.length() - 2, next.length());
			}
			return next.append(" )").toString();
			case 22:
			return StringHelper.concat("LangSysRecord[langSysTag=", (String)first, "]");
			
			default:
				return super.toString();
		}
	}

	@Override
	public final void showPageNumber(int pageCount)
	{
		((TextView)first).setText(String.format(Locale.getDefault(), "Page %d of %d", 1, pageCount));
	}

	public MultiPurposeHolder(int index, int i)
	{
		// Only kind is set; both slots stay null.
		this.kind = index;
	}

	public MultiPurposeHolder(int second, Object first, Object second2)
	{
		this.kind = second;
		this.first = first;
		this.second = second2;
	}

	public MultiPurposeHolder(Object second, Object first, int index)
	{
		// Takes second before first, the reverse of the (int, Object, Object) constructor;
		// swapping them breaks every later cast.
		this.kind = index;
		this.second = second;
		this.first = first;
	}

	public MultiPurposeHolder(PhotoEditorView photoEditorView, EditorState editorState)
	{
		kind = 23;
		// The container is passed to NullChecks.checkParameter under the label mViewGroup before
		// being stored; refreshViews and clearViewBackgrounds rely on this first/second pairing.
		NullChecks.checkParameter(photoEditorView, "mViewGroup");
		first = photoEditorView;
		second = editorState;
	}

	public MultiPurposeHolder(RoomDatabase database)
	{
		kind = 0;
		first = database;
		// The ElementView in second receives this holder and the database; the int constructor's
		// switch is not involved.
		second = new ElementView(this, database, 3);
	}

	public MultiPurposeHolder(GaloisField field)
	{
		kind = 19;
		first = field;
		List variable2 = new ArrayList();
		second = variable2;
		// Seeds the cache with the constant polynomial 1, the degree-0 generator, so the cache
		// index equals the degree and encodeErrorCorrection always has a last generator to extend.
		variable2.add(new GaloisPoly(field, new int[]{1}));
	}

	public MultiPurposeHolder(CameraCaptureSession first, HandlerHolder second)
	{
		kind = 2;
		CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) first;
		// getClass() throws NullPointerException on a null session, so a missing session fails
		// here instead of at the first capture.
		cameraCaptureSession.getClass();
		this.first = cameraCaptureSession;
		this.second = second;
	}

	public MultiPurposeHolder(RotateWordAndSlideActivity activity)
	{
		kind = 13;
		// Only second is set; callBack reads the activity from it.
		second = activity;
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
	throws T
	{
		// The cast to T is erased, so the original throwable propagates as is; the
		// RuntimeException return type lets callers write throw rethrow(e), though nothing is ever
		// returned.
		throw (T) thrown;
	}

}
