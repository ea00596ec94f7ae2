package app.scan4;

import java.util.Arrays;

import app.handlers.a1_2;
import app.handlers.i0_2;
import app.handlers.r1;
import app.handlers.y_2;

/**
 * Only g does any work. The other callbacks are left empty on purpose and must stay harmless.
 */
public final class PdfPageNumberHandler implements a1_2 {
    @Override
    public final void a(r1 pdfWriter, f8.f_2 document) {
    }

    @Override
    public final void b(r1 pdfWriter, f8.f_2 document) {
    }

    @Override
    public final void c(r1 pdfWriter, f8.f_2 document) {
    }

    @Override
    public final void d(r1 pdfWriter, f8.f_2 document, float f) {
    }

    @Override
    public final void e(r1 pdfWriter, f8.f_2 document, f8.x_2 pageSize, String text) {
    }

    @Override
    public final void f(r1 pdfWriter, f8.f_2 document, float f) {
    }

    @Override
    public final void g(r1 pdfWriter, f8.f_2 document) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfWriter, "pdfWriter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(document, "document");
        i0_2 content = pdfWriter.E();
        Object[] args = {Integer.valueOf(pdfWriter.e.k)};
        // String.format uses the default locale, so the digits may not be ASCII. Example: page 3
        // gives "3".
        String format = String.format("%d", Arrays.copyOf(args, args.length));
        f8.h_2 font = new f8.h_2();
        // The number is drawn at a fixed position of x 300, y 62, whatever the page size.
        y_2.n(content, 1, new f8.w_2(format, font, 0), 300.0f, 62.0f, 1);
    }
}
