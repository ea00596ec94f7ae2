package app.annotation.edit;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.Toast;

import app.annotation.actions.ActionStack;
import app.annotation.history.AnnotationOperation;
import history.EditAction;
import app.annotation.model.AnnotationItem;
import app.documents.PageDao;
import app.failure.ActionDispatcher;
import app.network.MultiDispatcher;
import app.pdf.bits.BitReader;
import app.pdf.function.FunctionMath;
import app.pdf.function.SampledFunction;
import app.pdf.io.ByteSource;
import app.pdf.objects.ImageQuality;
import app.pdf.objects.PdfArrayObject;
import history.PageState;
import app.pdf.touch.PdfDocument2;
import app.refresh.RefreshCallback;
import app.scan.files.ScanFileUtils;
import app.support.TaggedHolder;
import app.ui.listeners.ZipLayoutViews;

import app.dispatch4.ComponentDispatcher;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.io.IOException;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.xmlpull.v1.XmlPullParserException;

import pdf.selection.SelectionHighlighter;

public final class AnnotationTask implements AnnotationOperation {
    public Object bounds;
    public int color;
    public Object annotations;
    public int pageIndex;
    public Object target;
    public Object view;

    public AnnotationTask() {
    }

    public AnnotationTask(int pageIndex, Point point, PDFView pdfView) {
        this.pageIndex = pageIndex;
        this.view = pdfView;
        long annotCount = pdfView.pdfFile.pdfiumCore.getAnnotCount(pdfView.pdfFile.pdfDocument, pageIndex);
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < annotCount; i2++) {
            long f = pdfView.pdfFile.openAnnotation(this.pageIndex, i2);
            if (pdfView.pdfFile.pdfiumCore.getAnnotType(f) == 1) {
                RectF annotRect = pdfView.pdfFile.pdfiumCore.getAnnotRect(f);
                String annotText = pdfView.pdfFile.pdfiumCore.getAnnotText(f).replace("\0", "");
                String annotCreator = pdfView.pdfFile.pdfiumCore.getAnnotCreator(f);
                String annotCreationTime = pdfView.pdfFile.pdfiumCore.getAnnotCreationTime(f);
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(Float.valueOf(255.0f));
                arrayList2.add(Float.valueOf(255.0f));
                arrayList2.add(Float.valueOf(0.0f));
                arrayList2.add(Float.valueOf(255.0f));
                arrayList.add(new AnnotationItem(annotText, annotCreator, annotCreationTime, annotRect, arrayList2, i2, pdfView, this.pageIndex));
                pdfView.pdfFile.closeAnnotation(f);
            } else {
                pdfView.pdfFile.closeAnnotation(f);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AnnotationItem annotationItem = (AnnotationItem) it.next();
            RectF rectF = annotationItem.rect;
            if (new RectF(rectF.left, rectF.bottom, rectF.right, rectF.top).contains(point.x, point.y)) {
                arrayList3.add(annotationItem);
            }
        }
        if (!arrayList3.isEmpty()) {
            Collections.sort(arrayList3);
            AnnotationItem annotationItem2 = (AnnotationItem) arrayList3.get(0);
            this.target = annotationItem2.colorComponents;
            this.bounds = annotationItem2.rect;
            this.color = annotationItem2.color;
            this.annotations = arrayList3;
            return;
        }
        RectF rectF2 = new RectF();
        int i4 = point.x;
        rectF2.left = i4;
        rectF2.top = point.y + 24;
        rectF2.bottom = point.y;
        rectF2.right = i4 + 24;
        this.bounds = rectF2;
        this.target = new ArrayList(Arrays.asList(Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(0.0f), Float.valueOf(0.0f)));
        this.color = -256;
        this.annotations = new ArrayList();
    }

    public final void addNote(String text, String author) {
        PDFView pdfView = (PDFView) this.view;
        PdfDocument2 pdfDocument2 = pdfView.pdfFile;
        int i = this.pageIndex;
        long createComment = pdfDocument2.pdfiumCore.createComment(i, 1, pdfDocument2.pdfDocument);
        PdfDocument2 pdfDocument22 = pdfView.pdfFile;
        RectF rectF = (RectF) this.bounds;
        pdfDocument22.setAnnotationRect(createComment, rectF.left, rectF.top, rectF.right, rectF.bottom);
        pdfView.pdfFile.pdfiumCore.setAnnotText(createComment, text);
        pdfView.pdfFile.pdfiumCore.setAnnotCreator(createComment, author);
        PdfDocument2 pdfDocument23 = pdfView.pdfFile;
        int annotIndex = pdfDocument23.pdfiumCore.getAnnotIndex(pdfDocument23.pdfDocument, createComment, i);
        Date time = Calendar.getInstance().getTime();
        String creationTime = "D:" + new SimpleDateFormat("yyyyMMddHHmmss").format(time);
        pdfView.pdfFile.pdfiumCore.setAnnotCreationTime(createComment, creationTime);
        String uuid = UUID.randomUUID().toString();
        pdfView.pdfFile.setAnnotationName(createComment, uuid);
        PdfDocument2 pdfDocument25 = pdfView.pdfFile;
        pdfDocument25.pdfiumCore.deletePathByName(pdfDocument25.pdfDocument, i, uuid);
        EditAction editAction = new EditAction((RectF) this.bounds, new ActionStack(this, uuid, 0), new ActionDispatcher(this, 4), this.pageIndex);
        ((List) this.annotations).add(0, new AnnotationItem(text, author, creationTime, (RectF) this.bounds, (List) this.target, annotIndex, pdfView, this.pageIndex));
        pdfView.pdfFile.closeAnnotation(createComment);
        pdfView.pdfFile.reloadPage(i);
        pdfView.redrawArea(i, (RectF) this.bounds);
        refreshAnnotations();
        ((PageState) pdfView.history).addAction(editAction);
        if (pdfView.getStateMode() == 0) {
            ((PageState) pdfView.history).commit();
        }
    }

    // Converts a multi-dimensional sample position into a row of the sample table.
    public final int flatIndex(int[] iArr) {
        SampledFunction sampledFunction = (SampledFunction) this.target;
        float[] fArr = sampledFunction.getSize().toFloatArray();
        int length = iArr.length;
        int i = 1;
        for (int i2 = length - 2; i2 >= 0; i2--) {
            i = (int) (i * fArr[i2]);
        }
        int i3 = 0;
        for (int i4 = length - 1; i4 >= 0; i4--) {
            i3 += iArr[i4] * i;
            int i5 = i4 - 1;
            if (i5 >= 0) {
                i = (int) (i / fArr[i5]);
            }
        }
        return i3;
    }

    public final void saveAll() {
        ArrayList names = new ArrayList();
        ArrayList creationDates = new ArrayList();
        ArrayList creators = new ArrayList();
        ArrayList texts = new ArrayList();
        Iterator it = ((List) this.annotations).iterator();
        while (it.hasNext()) {
            AnnotationItem annotationItem = (AnnotationItem) it.next();
            PDFView pDFView = (PDFView) this.view;
            long f = pDFView.pdfFile.openAnnotation(this.pageIndex, annotationItem.index);
            String annotName = pDFView.pdfFile.pdfiumCore.getAnnotName(f);
            if (annotName.isEmpty()) {
                annotName = UUID.randomUUID().toString();
            }
            pDFView.pdfFile.closeAnnotation(f);
            names.add(annotName);
            creationDates.add(annotationItem.creationDate);
            creators.add(annotationItem.creator);
            texts.add(annotationItem.text);
            pDFView.pdfFile.removeAnnotation(annotationItem.index, this.pageIndex);
        }
        refreshAnnotations();
        RestoreCommentsAction restoreComments = new RestoreCommentsAction(this, names, texts, creators, creationDates, 0);
        PDFView pDFView2 = (PDFView) this.view;
        EditAction editAction = new EditAction((RectF) this.bounds, restoreComments, new RefreshCallback(this, 26), this.pageIndex);
        ((PageState) pDFView2.history).addAction(editAction);
        pDFView2.redrawArea(this.pageIndex, (RectF) this.bounds);
        if (pDFView2.getStateMode() == 0) {
            ((PageState) pDFView2.history).commit();
        }
    }

    public final void deleteAnnotation(int i) {
        if (i >= ((List) this.annotations).size()) {
            return;
        }
        AnnotationItem annotationItem = (AnnotationItem) ((List) this.annotations).get(i);
        PDFView pDFView = (PDFView) this.view;
        long f = pDFView.pdfFile.openAnnotation(this.pageIndex, annotationItem.index);
        String str = annotationItem.text;
        String annotName = pDFView.pdfFile.pdfiumCore.getAnnotName(f);
        if (annotName.length() <= 0) {
            annotName = UUID.randomUUID().toString();
        }
        EditAction editAction = new EditAction((RectF) this.bounds, new ZipLayoutViews(this, annotName, str, annotationItem.creator, annotationItem.creationDate, annotationItem.rect), new ComponentDispatcher(this, 4), this.pageIndex);
        pDFView.pdfFile.closeAnnotation(f);
        annotationItem.pdfView.pdfFile.removeAnnotation(annotationItem.index, annotationItem.pageIndex);
        ((PageState) pDFView.history).addAction(editAction);
        ((List) this.annotations).remove(i);
        refreshAnnotations();
        pDFView.pdfFile.reloadPage(this.pageIndex);
        pDFView.redrawArea(this.pageIndex, (RectF) this.bounds);
        if (pDFView.getStateMode() == 0) {
            ((PageState) pDFView.history).commit();
        }
    }

    public final void updateText(int i, String str) {
        AnnotationItem annotationItem = (AnnotationItem) ((List) this.annotations).get(i);
        PDFView pDFView = (PDFView) this.view;
        long f = pDFView.pdfFile.openAnnotation(this.pageIndex, annotationItem.index);
        String str2 = annotationItem.text;
        String annotName = pDFView.pdfFile.pdfiumCore.getAnnotName(f);
        if (annotName.length() <= 0) {
            annotName = UUID.randomUUID().toString();
            pDFView.pdfFile.setAnnotationName(f, annotName);
        }
        EditAction editAction = new EditAction((RectF) this.bounds, new TaggedHolder(22, this, annotName, str2), new MultiDispatcher(this, 27), this.pageIndex);
        String replace = str.replace("\u0000", "");
        pDFView.pdfFile.pdfiumCore.setAnnotText(f, replace);
        annotationItem.text = replace;
        pDFView.pdfFile.closeAnnotation(f);
        ((PageState) pDFView.history).addAction(editAction);
        pDFView.pdfFile.reloadPage(this.pageIndex);
        pDFView.redrawArea(this.pageIndex, (RectF) this.bounds);
    }

    public final int[][] loadSampleTable() {
        SampledFunction sampledFunction = (SampledFunction) this.target;
        if (sampledFunction.samples == null) {
            if (sampledFunction.numberOfInputs == -1) {
                if (sampledFunction.domain == null) {
                    sampledFunction.domain = (PdfArrayObject) sampledFunction.getDictionary().getDictionaryObject(ImageQuality.DOMAIN);
                }
                sampledFunction.numberOfInputs = sampledFunction.domain.items.size() / 2;
            }
            int i = sampledFunction.numberOfInputs;
            int i2 = ((SampledFunction) this.target).getNumberOfOutputs();
            PdfArrayObject sizes = ((SampledFunction) this.target).getSize();
            if (i2 < 0) {
                throw new IllegalArgumentException("Invalid number of outputs in sampled function: " + i2);
            }
            int i3 = 1;
            for (int i4 = 0; i4 < i; i4++) {
                int size = sizes.getInt(i4, -1);
                if (size <= 0) {
                    throw new IllegalArgumentException("Invalid Size value in sampled function: " + size);
                }
                i3 = Math.multiplyExact(i3, size);
            }
            Math.multiplyExact(i3, Math.max(i2, 1));
            ((SampledFunction) this.target).samples = (int[][]) Array.newInstance(Integer.TYPE, i3, i2);
            int y02 = ((SampledFunction) this.target).getDictionary().getInt(ImageQuality.BITS_PER_SAMPLE, null, -1);
            ByteSource input = null;
            BitReader bitReader = null;
            try {
                input = ((SampledFunction) this.target).stream.createInputStream();
                bitReader = new BitReader(input);
                int i5 = 0;
                for (int i6 = 0; i6 < i3; i6++) {
                    for (int i7 = 0; i7 < i2; i7++) {
                        SampledFunction sampledFunction2 = (SampledFunction) this.target;
                        int[][] iArr = sampledFunction2.samples;
                        iArr[i5][i7] = (int) bitReader.readBits(y02);
                    }
                    i5++;
                }
            } catch (IOException e) {
                Log.e("PdfBox-Android", "IOException while reading the sample values of this function.", e);
            } finally {
                try {
                    if (bitReader != null) {
                        bitReader.close();
                    }
                } catch (Exception e) {
                    Log.e("PdfBox-Android", "Error while closing the sample reader.", e);
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception e) {
                    Log.e("PdfBox-Android", "Error while closing the sample stream.", e);
                }
            }
        }
        return ((SampledFunction) this.target).samples;
    }

    public final void parseConstraintStates(Context context, XmlResourceParser xmlResourceParser) {
        NavigationCallback navigationCallback = new NavigationCallback();
        int attributeCount = xmlResourceParser.getAttributeCount();
        String str = "ConstraintLayoutStates";
        int i = 0;
        while (i < attributeCount) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                i++;
                continue;
            }
            int identifier;
            if (attributeValue.contains("/")) {
                identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
            } else {
                identifier = -1;
            }
            if (identifier == -1) {
                if (attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                } else {
                    Log.e(str, "error in parsing id");
                }
            }
            try {
                int eventType = xmlResourceParser.getEventType();
                TextEditor textEditor = null;
                for (; eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType == 0) {
                        xmlResourceParser.getName();
                    } else if (eventType == 2) {
                        String name = xmlResourceParser.getName();
                        switch (name) {
                            case "Constraint":
                                textEditor = NavigationCallback.fillFromAttributeList(context, Xml.asAttributeSet(xmlResourceParser), false);
                                break;
                            case "ConstraintOverride":
                                textEditor = NavigationCallback.fillFromAttributeList(context, Xml.asAttributeSet(xmlResourceParser), true);
                                break;
                            case "Guideline":
                                textEditor = NavigationCallback.fillFromAttributeList(context, Xml.asAttributeSet(xmlResourceParser), false);
                                textEditor.layout.isGuideline = true;
                                break;
                            case "Barrier":
                                textEditor = NavigationCallback.fillFromAttributeList(context, Xml.asAttributeSet(xmlResourceParser), false);
                                textEditor.layout.helperType = 1;
                                break;
                            case "PropertySet":
                                if (textEditor == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                textEditor.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "Transform":
                                if (textEditor == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                textEditor.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "Layout":
                                if (textEditor == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                textEditor.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "Motion":
                                if (textEditor == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                textEditor.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                break;
                            case "CustomAttribute":
                            case "CustomMethod":
                                if (textEditor == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                AttributeParser.parse(context, xmlResourceParser, textEditor.customAttributes);
                                break;
                            default:
                                break;
                        }
                    } else if (eventType == 3) {
                        String lowerCase = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                        // The end of the enclosing set stops the parsing
                        if (lowerCase.equals("constraintset")) {
                            break;
                        }
                        if (lowerCase.equals("constraint") || lowerCase.equals("constraintoverride") || lowerCase.equals("guideline")) {
                            navigationCallback.constraints.put(textEditor.viewId, textEditor);
                            textEditor = null;
                        }
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            ((SparseArray) this.bounds).put(identifier, navigationCallback);
            break;
        }
    }

    @Override // app.annotation.history.AnnotationOperation
    public final void showErrorToast() {
        Context context = ((SelectionHighlighter) this.target).pdfView.getContext();
        String format = String.format(((SelectionHighlighter) this.target).pdfView.getContext().getString(R.string.selection_failed_format), (String) this.bounds);
        ExecutorService executorService = ScanFileUtils.executor;
        if (!TextUtils.isEmpty(format)) {
            try {
                Toast.makeText(context, format, 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Multilinear interpolation over the sample grid, one input dimension per recursion level.
    public final float[] interpolate(int i, int[] iArr) {
        float[] fArr = new float[this.pageIndex];
        if (i == ((float[]) this.annotations).length - 1) {
            int[] iArr2 = (int[]) this.view;
            if (iArr2[i] == ((int[]) this.bounds)[i]) {
                iArr[i] = iArr2[i];
                int[] iArr3 = loadSampleTable()[flatIndex(iArr)];
                for (int i2 = 0; i2 < fArr.length; i2++) {
                    fArr[i2] = iArr3[i2];
                }
            } else {
                iArr[i] = iArr2[i];
                int[] iArr4 = loadSampleTable()[flatIndex(iArr)];
                iArr[i] = ((int[]) this.bounds)[i];
                int[] iArr5 = loadSampleTable()[flatIndex(iArr)];
                for (int i3 = 0; i3 < fArr.length; i3++) {
                    float f = ((float[]) this.annotations)[i];
                    int i4 = ((int[]) this.view)[i];
                    int i5 = ((int[]) this.bounds)[i];
                    float f2 = iArr4[i3];
                    float f3 = iArr5[i3];
                    fArr[i3] = FunctionMath.interpolate(f, i4, i5, f2, f3);
                }
            }
        } else {
            int[] iArr6 = (int[]) this.view;
            if (iArr6[i] == ((int[]) this.bounds)[i]) {
                iArr[i] = iArr6[i];
                return interpolate(i + 1, iArr);
            }
            iArr[i] = iArr6[i];
            float[] interpolate = interpolate(i + 1, iArr);
            iArr[i] = ((int[]) this.bounds)[i];
            float[] interpolate2 = interpolate(i + 1, iArr);
            for (int i6 = 0; i6 < fArr.length; i6++) {
                float f4 = ((float[]) this.annotations)[i];
                int i7 = ((int[]) this.view)[i];
                int i8 = ((int[]) this.bounds)[i];
                float f5 = interpolate[i6];
                float f6 = interpolate2[i6];
                fArr[i6] = FunctionMath.interpolate(f4, i7, i8, f5, f6);
            }
        }
        return fArr;
    }

    @Override // app.annotation.history.AnnotationOperation
    public final void drawAnnotation(RectF rectF) {
        ArrayList arrayList;
        int i = this.color;
        int i2 = this.pageIndex;
        long j = 0;
        switch (i) {
            case 9:
                j = ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfiumCore.createComment(i2, 9, ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfDocument);
                String str = (String) this.annotations;
                arrayList = new ArrayList();
                String[] split2 = str.split("\n");
                int i3 = 1;
                // Every further line holding "m" and "l" segments yields one rectangle
                while (true) {
                    if (i3 < split2.length && split2[i3].contains(" m ") && split2[i3].contains(" l ")) {
                        String str2 = split2[i3].split(" m ")[0];
                        String str3 = split2[i3].split(" l ")[1];
                        if (str2.split(" ").length < 2 || str3.split(" ").length < 2) {
                            break;
                        }
                        arrayList.add(new RectF(Float.parseFloat(str3.split(" ")[0]), Float.parseFloat(str3.split(" ")[1]), Float.parseFloat(str2.split(" ")[0]), Float.parseFloat(str2.split(" ")[1])));
                        i3++;
                    } else {
                        break;
                    }
                }
                break;
            case 10:
                j = ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfiumCore.createComment(i2, 10, ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfDocument);
                arrayList = null;
                break;
            case 11:
                j = ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfiumCore.createComment(i2, 11, ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfDocument);
                arrayList = null;
                break;
            case 12:
                j = ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfiumCore.createComment(i2, 12, ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfDocument);
                arrayList = null;
                break;
            default:
                arrayList = null;
                break;
        }
        PdfDocument2 pdfDocument2 = ((SelectionHighlighter) this.target).pdfView.pdfFile;
        pdfDocument2.setAnnotationRect(j, rectF.left, rectF.top, rectF.right, rectF.bottom);
        ((SelectionHighlighter) this.target).pdfView.pdfFile.setAnnotationName(j, (String) this.view);
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                RectF rectF2 = (RectF) it.next();
                String str4 = (String) this.annotations;
                ArrayList arrayList2 = new ArrayList();
                String[] split3 = str4.split("\n");
                if (split3[0].split("gs ").length >= 2) {
                    String[] split4 = split3[0].split("gs ")[1].split(" ");
                    for (int i4 = 0; i4 < split4.length - 1; i4++) {
                        arrayList2.add(Integer.valueOf((int) (Float.parseFloat(split4[i4]) * 255.0f)));
                    }
                }
                if (arrayList2.size() == 3) {
                    PdfDocument2 pdfDocument22 = ((SelectionHighlighter) this.target).pdfView.pdfFile;
                    int intValue = ((Integer) arrayList2.get(0)).intValue();
                    int intValue2 = ((Integer) arrayList2.get(1)).intValue();
                    int intValue3 = ((Integer) arrayList2.get(2)).intValue();
                    pdfDocument22.pdfiumCore.getAnnotColor(intValue, intValue2, intValue3, j);
                }
                PdfDocument2 pdfDocument23 = ((SelectionHighlighter) this.target).pdfView.pdfFile;
                float f3 = rectF2.left;
                float f4 = rectF2.top;
                float f5 = rectF2.right;
                float f6 = rectF2.bottom;
                pdfDocument23.pdfiumCore.appendAnnotQuadPoints(j, f3, f4, f5, f6);
            }
        } else {
            ((SelectionHighlighter) this.target).pdfView.pdfFile.pdfiumCore.setAp(j, (String) this.annotations);
        }
        ((SelectionHighlighter) this.target).pdfView.pdfFile.reloadPage(this.pageIndex);
        ((SelectionHighlighter) this.target).pdfView.redrawArea(this.pageIndex, rectF);
        ((SelectionHighlighter) this.target).pdfView.pdfFile.closeAnnotation(j);
    }

    public final void refreshAnnotations() {
        PDFView pDFView = (PDFView) this.view;
        long annotCount = pDFView.pdfFile.pdfiumCore.getAnnotCount(pDFView.pdfFile.pdfDocument, this.pageIndex);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < annotCount; i++) {
            long f = pDFView.pdfFile.openAnnotation(this.pageIndex, i);
            if (pDFView.pdfFile.pdfiumCore.getAnnotType(f) == 1) {
                RectF annotRect = pDFView.pdfFile.pdfiumCore.getAnnotRect(f);
                String annotText = pDFView.pdfFile.pdfiumCore.getAnnotText(f).replace("\0", "");
                String annotCreator = pDFView.pdfFile.pdfiumCore.getAnnotCreator(f);
                String annotCreationTime = pDFView.pdfFile.pdfiumCore.getAnnotCreationTime(f);
                arrayList.add(new AnnotationItem(annotText, annotCreator, annotCreationTime, annotRect, new ArrayList(Arrays.asList(Float.valueOf(255.0f), Float.valueOf(255.0f), Float.valueOf(0.0f), Float.valueOf(255.0f))), i, pDFView, this.pageIndex));
                pDFView.pdfFile.closeAnnotation(f);
            } else {
                pDFView.pdfFile.closeAnnotation(f);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AnnotationItem annotationItem = (AnnotationItem) it.next();
            if (RectF.intersects((RectF) this.bounds, annotationItem.rect)) {
                arrayList2.add(annotationItem);
            }
        }
        if (arrayList2.isEmpty()) {
            this.annotations = arrayList2;
            return;
        }
        Collections.sort(arrayList2);
        this.annotations = arrayList2;
    }
}
