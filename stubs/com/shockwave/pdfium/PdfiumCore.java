/*
 * Stand-in for pdfium-android's PdfiumCore, whose native renderer can't load on a JVM. It holds
 * just what PDFView calls to load and draw a document, and hands that work to Apache PDFBox.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {

    private static class Document extends PdfDocument {
        final PDDocument pdf;

        Document(PDDocument pdf) {
            this.pdf = pdf;
        }
    }

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        Document document = new Document(PDDocument.load(new FileInputStream(fd.getFileDescriptor()), password));
        document.parcelFileDescriptor = fd;
        return document;
    }

    public int getPageCount(PdfDocument document) {
        return ((Document) document).pdf.getNumberOfPages();
    }

    public Size getPageSize(PdfDocument document, int page) {
        PDRectangle box = ((Document) document).pdf.getPage(page).getCropBox();
        return new Size((int) box.getWidth(), (int) box.getHeight());
    }

    public long openPage(PdfDocument document, int page) {
        return page;
    }

    /** Draws the page on white, drawWidth x drawHeight large, its corner at (startX, startY). */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int page, int startX,
            int startY, int drawWidth, int drawHeight, boolean annotations) {
        Size size = getPageSize(document, page);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.translate(startX, startY);
        try {
            new PDFRenderer(((Document) document).pdf).renderPageToGraphics(page, graphics,
                    (float) drawWidth / size.getWidth(), (float) drawHeight / size.getHeight());
        } catch (IOException e) {
            Log.e("PdfiumCore", "render page error", e); // also when the document was closed first
        }
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    public void closeDocument(PdfDocument document) {
        try {
            ((Document) document).pdf.close();
            document.parcelFileDescriptor.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }
}
