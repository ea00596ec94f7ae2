/*
 * Applies one PDF text operator to a content processor, with the operator chosen by the integer
 * kind fixed at construction. apply casts each operand by position from the parsed operand list,
 * so a short list or a wrong type throws. The branches either update fields of the processor's
 * shared text state (font, size, spacing, scaling, rise), render form XObjects through
 * ContentProcessor, or replace the processor's text and line matrices with TransformMatrix
 * products.
 */
package pdf.ops;

import app.base.ContentProcessor;
import app.handlers.GraphicsState;
import app.handlers.MetricsTable;
import app.handlers.OperatorContext;
import app.handlers.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import app.handlers.PdfFormXObject;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import app.handlers.PdfStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class OperatorHandler implements Operator {
    /**
     * Kinds 0 through 8 each have their own branch, and any other value runs the default branch,
     * which sets the text matrix.
     */
    public int kind;

    public OperatorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(ContentProcessor cp, OperatorContext resources, ArrayList operands) {
        switch (this.kind) {
            case 0:
                // The first operand names the font resource and the second gives the size; the
                // name is resolved in the context's FONT dictionary.
                PdfName fontName = (PdfName) operands.get(0);
                float fontSize = (float) ((PdfNumber) operands.get(1)).value;

                GraphicsState gs;
                PdfObject fontRef = ((DocumentContext) cp.context).getDictionary(PdfName.FONT).lookup(fontName);
                // A dictionary resource gets a new GraphicsState with fixed metrics on a 1000-unit
                // em, such as ascent 800 and descent -200; any other resource is cast to PdfStream
                // and loaded by ContentProcessor.
                if (fontRef instanceof PdfDictionary) {
                    PdfDictionary fontDic = (PdfDictionary) fontRef;
                    // built directly from the dictionary with default metrics
                    gs = new GraphicsState();
                    gs.cache = new HashMap<>();
                    gs.primaryTable = new MetricsTable();
                    gs.secondaryTable = new MetricsTable();
                    gs.ascent = 800.0F;
                    gs.capHeight = 700.0F;
                    gs.descent = -200.0F;
                    gs.italicAngle = 0.0F;
                    gs.leading = 0.0F;
                    gs.underlinePosition = -50.0F;
                    gs.boxBottom = -200.0F;
                    gs.underlineThickness = 100.0F;
                    gs.boxTop = 900.0F;
                    gs.embedded = false;
                    gs.unitsPerEm = 1000;
                    gs.stream = null;
                    gs.dictionary = fontDic;
                    gs.initialize();
                    gs.fontDictionary = fontDic;
                    gs.load();
                } else {
                    gs = ContentProcessor.loadGraphicsState(cp, (PdfStream) fontRef);
                }

                // Font and size go into the same shared text state that later text operations
                // read.
                cp.textState().graphicsState = gs;
                cp.textState().fontSize = fontSize;
                return;
            case 1:
                float characterSpacing = (float) ((PdfNumber) operands.get(0)).value;
                cp.textState().characterSpacing = characterSpacing;
                return;
            case 2:
                float wordSpacing = (float) ((PdfNumber) operands.get(0)).value;
                cp.textState().wordSpacing = wordSpacing;
                return;
            case 3:
                // the value is read but not applied
                double textLeading = ((PdfNumber) operands.get(0)).value;
                TextState textState = cp.textState();
                return;
            case 4:
                float horizontalScaling = (float) ((PdfNumber) operands.get(0)).value;
                cp.textState().horizontalScaling = horizontalScaling;
                return;
            case 5:
                float riseValue = (float) ((PdfNumber) operands.get(0)).value;
                cp.textState().rise = riseValue;
                return;
            case 6:
                // The single operand must be a form XObject; it is rendered through the same
                // processor.
                ContentProcessor.render(cp, (PdfFormXObject) operands.get(0));
                return;
            case 7:
                // Each array item is either rendered as a form XObject or read as a number that
                // shifts the text matrix horizontally; the method returns only after the last
                // item.
                PdfArray partsArray = (PdfArray) operands.get(0);
                Iterator iterator = partsArray.items.listIterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    PdfObject part = (PdfObject) iterator.next();
                    if (part instanceof PdfFormXObject) {
                        ContentProcessor.render(cp, (PdfFormXObject) part);
                    } else {
                        float amount = (float) ((PdfNumber) part).value;
                        // For example, an amount of 500 with font size 12 and character spacing 2
                        // gives tx = -0.5 * 12 * 2 = -12.
                        float tx = -amount / 1000.0f * cp.textState().fontSize * cp.textState().characterSpacing;
                        TransformMatrix translation = new TransformMatrix(tx, 0.0f);
                        // The shift is the left operand, so it is combined with the current text
                        // matrix rather than replacing it.
                        cp.textMatrix = translation.multiply((TransformMatrix) cp.textMatrix);
                    }
                }
            case 8:
                float tx = (float) ((PdfNumber) operands.get(0)).value;
                float ty = (float) ((PdfNumber) operands.get(1)).value;
                TransformMatrix translationMatrix = new TransformMatrix(tx, ty);
                // The offset is taken from the line matrix, not the text matrix, and both fields
                // then refer to the same resulting object.
                cp.textMatrix = translationMatrix.multiply((TransformMatrix) cp.lineMatrix);
                cp.lineMatrix = cp.textMatrix;
                return;
            default:
                // Six numbers replace the text matrix outright, and the line matrix is reset to
                // the same object.
                float a = (float) ((PdfNumber) operands.get(0)).value;
                float b = (float) ((PdfNumber) operands.get(1)).value;
                float c = (float) ((PdfNumber) operands.get(2)).value;
                float d = (float) ((PdfNumber) operands.get(3)).value;
                float e = (float) ((PdfNumber) operands.get(4)).value;
                float f = (float) ((PdfNumber) operands.get(5)).value;
                cp.textMatrix = new TransformMatrix(a, b, c, d, e, f);
                cp.lineMatrix = cp.textMatrix;
        }
    }

    // kinds outside 1..9 fall back to 0
    public OperatorHandler(int kind, int unused) {
        // Kind 9 passes this check and, like every kind above 8, runs the default branch.
        this(kind >= 1 && kind <= 9 ? kind : 0);
    }
}
