// A stand-in for the maker's conversion server (which cannot be had): its conversions, done with Apache PDFBox and Apache POI.
package com.evnovia.pdfscanner.convertserver;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.Units;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The four conversions of the replacement conversion server. Each reads an input file and writes
 * the result file, and throws IOException when the input cannot be read as the expected type,
 * which the server reports as a failed job (status 3).
 */
final class DocumentConverter {

    /** Paragraph marker handed to PDFTextStripper, so its paragraph detection can be split on. */
    private static final String PARAGRAPH_END = "\u2029";

    /** Text page layout: A4 with 56 pt (about 2 cm) margins, 11 pt Helvetica on 15 pt lines. */
    private static final float MARGIN = 56f;
    private static final float FONT_SIZE = 11f;
    private static final float LEADING = 15f;

    /** Largest picture placed in a DOCX: the text area of an A4 page with 1 inch margins. */
    private static final double MAX_PICTURE_WIDTH_PT = 451;
    private static final double MAX_PICTURE_HEIGHT_PT = 697;

    private DocumentConverter() {
    }

    /**
     * PDF to DOCX: the text of each page becomes paragraphs (as PDFBox detects them, each line
     * of a paragraph kept as a line break), and each page after the first starts on a new page.
     */
    static void pdfToDocx(File pdf, File docx) throws IOException {
        try (PDDocument document = Loader.loadPDF(pdf);
             XWPFDocument word = new XWPFDocument()) {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setSortByPosition(true);
            stripper.setLineSeparator("\n");
            stripper.setParagraphEnd(PARAGRAPH_END);
            for (int page = 1; page <= document.getNumberOfPages(); page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                String text = stripper.getText(document);
                boolean firstOnPage = true;
                for (String block : text.split(PARAGRAPH_END)) {
                    String paragraphText = block.strip();
                    if (paragraphText.isEmpty()) {
                        continue;
                    }
                    XWPFParagraph paragraph = word.createParagraph();
                    if (firstOnPage && page > 1) {
                        paragraph.setPageBreak(true);
                    }
                    firstOnPage = false;
                    XWPFRun run = paragraph.createRun();
                    String[] lines = paragraphText.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        if (i > 0) {
                            run.addBreak();
                        }
                        run.setText(lines[i].strip());
                    }
                }
            }
            try (OutputStream out = new FileOutputStream(docx)) {
                word.write(out);
            }
        }
    }

    /**
     * DOC, DOCX, XLS, XLSX, PPT or PPTX to PDF, the type told by the lower-case extension: the
     * text of the document (of each sheet, of each slide) laid out on A4 pages, each sheet and
     * slide starting a new page.
     */
    static void officeToPdf(File input, String extension, File pdf) throws IOException {
        List<String> sections = extractSections(input, extension);
        try (PDDocument document = new PDDocument()) {
            PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (String section : sections) {
                writeSection(document, font, section);
            }
            document.save(pdf);
        }
    }

    /**
     * Image to DOCX: the picture, scaled down to fit the page when larger, in a document's first
     * paragraph.
     */
    static void imageToDocx(File image, File docx) throws IOException {
        BufferedImage picture = readImage(image);
        byte[] png = toPng(picture);
        // Pixels are taken at 96 per inch (0.75 pt each), then the whole picture is scaled to fit.
        double width = picture.getWidth() * 0.75;
        double height = picture.getHeight() * 0.75;
        double scale = Math.min(1.0, Math.min(MAX_PICTURE_WIDTH_PT / width, MAX_PICTURE_HEIGHT_PT / height));
        try (XWPFDocument word = new XWPFDocument();
             InputStream pictureData = new ByteArrayInputStream(png)) {
            XWPFRun run = word.createParagraph().createRun();
            run.addPicture(pictureData, Document.PICTURE_TYPE_PNG, baseName(image) + ".png",
                    Units.toEMU(width * scale), Units.toEMU(height * scale));
            try (OutputStream out = new FileOutputStream(docx)) {
                word.write(out);
            }
        } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            throw new IOException("Picture not accepted", e);
        }
    }

    /**
     * Image to XLSX: the picture at its own size, anchored at the top left cell of a sheet.
     */
    static void imageToXlsx(File image, File xlsx) throws IOException {
        byte[] png = toPng(readImage(image));
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet sheet = workbook.createSheet("Image");
            int pictureIndex = workbook.addPicture(png, Workbook.PICTURE_TYPE_PNG);
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            XSSFClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
            anchor.setCol1(0);
            anchor.setRow1(0);
            drawing.createPicture(anchor, pictureIndex).resize();
            try (OutputStream out = new FileOutputStream(xlsx)) {
                workbook.write(out);
            }
        }
    }

    /**
     * The text of an office document in sections that each start a new PDF page: one for a Word
     * document, one per sheet of a workbook, one per slide of a presentation.
     */
    private static List<String> extractSections(File input, String extension) throws IOException {
        List<String> sections = new ArrayList<>();
        try (InputStream in = new FileInputStream(input)) {
            switch (extension) {
                case "doc":
                    try (WordExtractor extractor = new WordExtractor(in)) {
                        sections.add(extractor.getText());
                    }
                    break;
                case "docx":
                    try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                        sections.add(extractor.getText());
                    }
                    break;
                case "xls":
                    try (Workbook workbook = new HSSFWorkbook(in)) {
                        addSheets(workbook, sections);
                    }
                    break;
                case "xlsx":
                    try (Workbook workbook = new XSSFWorkbook(in)) {
                        addSheets(workbook, sections);
                    }
                    break;
                case "ppt":
                    addSlides(new HSLFSlideShow(in), sections);
                    break;
                case "pptx":
                    addSlides(new XMLSlideShow(in), sections);
                    break;
                default:
                    throw new IOException("Not a convertible document type: " + extension);
            }
        } catch (RuntimeException e) {
            // POI reports a file that is not of the named format with unchecked exceptions.
            throw new IOException("Unreadable " + extension + " file", e);
        }
        return sections;
    }

    /**
     * Adds one section per sheet: its name, then each row's formatted cell values separated by
     * two spaces.
     */
    private static void addSheets(Workbook workbook, List<String> sections) {
        DataFormatter formatter = new DataFormatter();
        for (Sheet sheet : workbook) {
            StringBuilder text = new StringBuilder(sheet.getSheetName()).append('\n');
            for (Row row : sheet) {
                StringBuilder line = new StringBuilder();
                for (Cell cell : row) {
                    String value = formatter.formatCellValue(cell);
                    if (!value.isEmpty()) {
                        if (line.length() > 0) {
                            line.append("  ");
                        }
                        line.append(value);
                    }
                }
                text.append(line).append('\n');
            }
            sections.add(text.toString());
        }
    }

    /**
     * Adds one section per slide with the slide's text.
     */
    private static <S extends org.apache.poi.sl.usermodel.Shape<S, P>, P extends org.apache.poi.sl.usermodel.TextParagraph<S, P, ?>>
            void addSlides(SlideShow<S, P> slideShow, List<String> sections) throws IOException {
        try (SlideShowExtractor<S, P> extractor = new SlideShowExtractor<>(slideShow)) {
            for (Slide<S, P> slide : slideShow.getSlides()) {
                sections.add(extractor.getText(slide));
            }
        }
    }

    /**
     * Lays out one section's text from the top of a new page, wrapping lines at the margins and
     * adding pages as the text runs on.
     */
    private static void writeSection(PDDocument document, PDFont font, String text) throws IOException {
        PDRectangle pageSize = PDRectangle.A4;
        float lineWidth = pageSize.getWidth() - 2 * MARGIN;
        int linesPerPage = (int) ((pageSize.getHeight() - 2 * MARGIN) / LEADING);

        List<String> lines = new ArrayList<>();
        Map<Character, Boolean> encodable = new HashMap<>();
        for (String paragraph : text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) {
            wrap(font, printable(font, paragraph, encodable), lineWidth, lines);
        }
        // Trailing blank lines would only add empty pages.
        while (!lines.isEmpty() && lines.get(lines.size() - 1).isBlank()) {
            lines.remove(lines.size() - 1);
        }

        int index = 0;
        do {
            PDPage page = new PDPage(pageSize);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(font, FONT_SIZE);
                content.setLeading(LEADING);
                content.newLineAtOffset(MARGIN, pageSize.getHeight() - MARGIN - FONT_SIZE);
                for (int n = 0; n < linesPerPage && index < lines.size(); n++, index++) {
                    content.showText(lines.get(index));
                    content.newLine();
                }
                content.endText();
            }
        } while (index < lines.size());
    }

    /**
     * Splits one paragraph into lines no wider than the given width, breaking at spaces, and
     * inside a word only when the word alone is too wide.
     */
    private static void wrap(PDFont font, String paragraph, float width, List<String> lines) throws IOException {
        if (paragraph.isEmpty()) {
            lines.add("");
            return;
        }
        StringBuilder line = new StringBuilder();
        for (String word : paragraph.split(" ")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (textWidth(font, candidate) <= width) {
                line.setLength(0);
                line.append(candidate);
                continue;
            }
            if (line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
            }
            // A word wider than the line is cut into pieces that fit.
            String rest = word;
            while (textWidth(font, rest) > width) {
                int cut = rest.length() - 1;
                while (cut > 1 && textWidth(font, rest.substring(0, cut)) > width) {
                    cut--;
                }
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut);
            }
            line.append(rest);
        }
        lines.add(line.toString());
    }

    /**
     * Width in points of the text in the page font.
     */
    private static float textWidth(PDFont font, String text) throws IOException {
        return font.getStringWidth(text) / 1000f * FONT_SIZE;
    }

    /**
     * The paragraph with tabs as spaces, control characters dropped and characters the font
     * cannot show replaced by '?'.
     */
    private static String printable(PDFont font, String paragraph, Map<Character, Boolean> encodable) {
        StringBuilder out = new StringBuilder(paragraph.length());
        for (char c : paragraph.replace("\t", "    ").toCharArray()) {
            if (Character.isISOControl(c)) {
                continue;
            }
            Boolean known = encodable.get(c);
            if (known == null) {
                try {
                    font.encode(String.valueOf(c));
                    known = true;
                } catch (IllegalArgumentException | IOException e) {
                    known = false;
                }
                encodable.put(c, known);
            }
            out.append(known ? c : '?');
        }
        return out.toString();
    }

    /**
     * Decodes an image file, failing when it holds no picture ImageIO can read.
     */
    private static BufferedImage readImage(File image) throws IOException {
        BufferedImage picture = ImageIO.read(image);
        if (picture == null) {
            throw new IOException("Not a readable image");
        }
        return picture;
    }

    /**
     * Re-encodes a picture as PNG, the one picture format the documents are given.
     */
    private static byte[] toPng(BufferedImage picture) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(picture, "png", out)) {
            throw new IOException("Picture cannot be encoded as PNG");
        }
        return out.toByteArray();
    }

    /**
     * The file name without its extension.
     */
    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
