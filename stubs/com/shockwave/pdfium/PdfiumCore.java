// Stand-in for pdfium-android's PdfiumCore (com.github.mhiew:pdfium-android), whose work is JNI into Android's native
// pdfium: the members that the PDF viewer library (com.github.barteksc.pdfviewer) calls, with the document read and drawn
// by PDFBox (org.apache.pdfbox:pdfbox). The AAR's PdfDocument (with its Link, Meta and Bookmark) and util.Size stay.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PdfiumCore {
    /** The PDFBox document of each open PdfDocument. */
    private static final Map<PdfDocument, PDDocument> documents = new ConcurrentHashMap<>();
    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    /** The file the descriptor reads; the document keeps the descriptor until it is closed. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The whole file is read into memory at once, where the library hands the descriptor to
        // pdfium, which reads from it as pages need.
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        documents.put(document, Loader.loadPDF(data, password == null ? "" : password));
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return documents.get(doc).getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        documents.get(doc).getPage(pageIndex);
        // The page index is returned and stored in mNativePagesPtr in place of the native page
        // handle that the library gets from pdfium.
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density, turned as the page says. */
    public Size getPageSize(PdfDocument doc, int index) {
        PDPage page = documents.get(doc).getPage(index);
        float width = page.getCropBox().getWidth() * mCurrentDpi / 72, height = page.getCropBox().getHeight() * mCurrentDpi / 72;
        return page.getRotation() % 180 == 0 ? new Size((int) width, (int) height) : new Size((int) height, (int) width);
    }

    /**
     * Draws the page as a drawSizeX x drawSizeY picture whose corner is at (startX, startY) of the bitmap, on white
     * as pdfium does, and keeps the part that falls in the bitmap.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        PDDocument pdf = documents.get(doc);
        PDPage page = pdf.getPage(pageIndex);
        boolean turned = page.getRotation() % 180 != 0;
        float width = turned ? page.getCropBox().getHeight() : page.getCropBox().getWidth();
        float height = turned ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            // the renderer clears the page's place to the background before it draws
            g.setBackground(java.awt.Color.WHITE);
            g.translate(startX, startY);
            PDFRenderer renderer = new PDFRenderer(pdf);
            if (!renderAnnot) renderer.setAnnotationsFilter(annotation -> false);
            renderer.renderPageToGraphics(pageIndex, g, drawSizeX / width, drawSizeY / height);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            g.dispose();
        }
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    /**
     * mNativePagesPtr is left as it is here, while the library closes each page it opened and
     * clears that map.
     */
    public void closeDocument(PdfDocument doc) {
        try {
            PDDocument pdf = documents.remove(doc);
            if (pdf != null) pdf.close();
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
        doc.parcelFileDescriptor = null;
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PDDocumentInformation info = documents.get(doc).getDocumentInformation();
        PdfDocument.Meta meta = new PdfDocument.Meta();
        // A field the document lacks stays null here, where the library's native call gives an
        // empty string for it.
        meta.title = info.getTitle();
        meta.author = info.getAuthor();
        meta.subject = info.getSubject();
        meta.keywords = info.getKeywords();
        meta.creator = info.getCreator();
        meta.producer = info.getProducer();
        meta.creationDate = info.getCOSObject().getString("CreationDate");
        meta.modDate = info.getCOSObject().getString("ModDate");
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
        PDDocument pdf = documents.get(doc);
        try {
            if (pdf.getDocumentCatalog().getDocumentOutline() != null) bookmarks(pdf, pdf.getDocumentCatalog().getDocumentOutline(), topLevel);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return topLevel;
    }

    private static void bookmarks(PDDocument pdf, PDOutlineNode node, List<PdfDocument.Bookmark> into) throws IOException {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            Integer page = destPage(pdf, item.getDestination(), item.getAction());
            bookmark.pageIdx = page == null ? -1 : page;
            into.add(bookmark);
            bookmarks(pdf, item, bookmark.getChildren());
        }
    }

    /** The page's links, each with its rectangle in page space and the page or the URI it leads to. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        PDDocument pdf = documents.get(doc);
        try {
            for (PDAnnotation annotation : pdf.getPage(pageIndex).getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink) || annotation.getRectangle() == null) continue;
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                Integer page = destPage(pdf, link.getDestination(), link.getAction());
                String uri = link.getAction() instanceof PDActionURI ? ((PDActionURI) link.getAction()).getURI() : null;
                PDRectangle r = link.getRectangle();
                if (page != null || uri != null)
                    links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()), page, uri));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return links;
    }

    /** The index of the page that a destination, or else a go-to action, names; null when none. */
    private static Integer destPage(PDDocument pdf, PDDestination dest, PDAction action) throws IOException {
        if (dest == null && action instanceof PDActionGoTo) dest = ((PDActionGoTo) action).getDestination();
        if (dest instanceof PDNamedDestination) dest = pdf.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
        int index = dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
        return index < 0 ? null : index;
    }

    /** A rectangle in page space to the device space of the page drawn as renderPageBitmap draws it. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        PDPage page = documents.get(doc).getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        // The rotate argument is ignored and the page's own rotation is used instead, while the
        // library passes rotate to pdfium's page-to-device mapping.
        int rotation = page.getRotation() % 360;
        boolean turned = rotation % 180 != 0;
        // as PDFRenderer.renderPageToGraphics and its PageDrawer place the page
        AffineTransform t = AffineTransform.getTranslateInstance(startX, startY);
        t.scale(sizeX / (turned ? box.getHeight() : box.getWidth()), sizeY / (turned ? box.getWidth() : box.getHeight()));
        if (rotation == 90) t.translate(box.getHeight(), 0);
        else if (rotation == 270) t.translate(0, box.getWidth());
        else if (rotation == 180) t.translate(box.getWidth(), box.getHeight());
        t.rotate(Math.toRadians(rotation));
        t.translate(0, box.getHeight());
        t.scale(1, -1);
        t.translate(-box.getLowerLeftX(), -box.getLowerLeftY());
        Point2D leftTop = t.transform(new Point2D.Float(coords.left, coords.top), null);
        Point2D rightBottom = t.transform(new Point2D.Float(coords.right, coords.bottom), null);
        return new RectF((int) leftTop.getX(), (int) leftTop.getY(), (int) rightBottom.getX(), (int) rightBottom.getY());
    }
}
