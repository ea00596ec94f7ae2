package com.dranoren.digitalsignaturemaker.ralvalor.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfToImageWorkerTest {
    private ListenableWorker.Result run(Context context, String path) {
        Map<String, Object> input = new HashMap<>();
        input.put("PDF_PATH", path);
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), new Data(input), Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null);
        return new PdfToImageWorker(context, parameters).doWork();
    }

    @Test
    public void writesThePagesAsOneImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = new File(context.getCacheDir(), "two.pdf");
        PDDocument document = new PDDocument();
        document.addPage(new PDPage(new PDRectangle(72, 36)));
        document.addPage(new PDPage(new PDRectangle(72, 36)));
        document.save(pdf);
        document.close();

        ListenableWorker.Result result = run(context, pdf.getPath());
        assertTrue(result instanceof ListenableWorker.Result.Success);
        File image = new File(result.getOutputData().getString("OUTPUT_PATH"));
        assertTrue(image.length() > 0);

        assertEquals(new ListenableWorker.Result.Failure(), run(context, new File(context.getCacheDir(), "none.pdf").getPath()));
    }
}
