/*
 * Builds lists of document files, one per file type, by walking external storage; the PDF methods
 * also walk the app's internal files directory. Each public method returns a Single whose callable
 * clears a field list, fills it through a recursive helper, sorts it newest first and returns that
 * same list object, so the next call on that list clears and refills what an earlier subscriber
 * received. The PDF, locked-PDF, text and RTF methods all share itemsListPDF. getPdfFilesLocked
 * also opens each PDF with PdfBox to keep only encrypted ones, and getBitmapPDF hands page
 * rendering to Utils.
 */
package com.evnovia.pdfscanner.fragments.allfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.utility.Utils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class FilesRepository {
    private static FilesRepository instance;

    private ArrayList<ModelFilesHolder> itemsListPDF = new ArrayList<>();
    private ArrayList<ModelFilesHolder> itemsListWord = new ArrayList<>();
    private ArrayList<ModelFilesHolder> itemsListPPT = new ArrayList<>();
    private ArrayList<ModelFilesHolder> itemsListExcel = new ArrayList<>();
    private ArrayList<ModelFilesHolder> itemsListAllFile = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static FilesRepository getInstance() {
        if (instance == null)
            instance = new FilesRepository();
        return instance;
    }


    /**
     * Scans external storage only. The walk happens each time the Single is subscribed, on
     * whatever scheduler the subscriber picks.
     */
    public Single<List<ModelFilesHolder>> getDocxFiles() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                // Concatenating with an empty string turns the directory into its path string, so
                // the new File points at the same location.
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListWord.clear();
                wordFiles(fileRoot);
                Collections.sort(itemsListWord, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        // Newest first: with o1 dated 100 and o2 dated 200, 200 compared to 100 is
                        // positive, so o2 is placed first.
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListWord;
            }
        });
    }

    public Single<List<ModelFilesHolder>> getPdfFiles() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListPDF.clear();
                pdfFiles(fileRoot);

                // PDFs from the internal files directory are appended to the same list after the
                // external ones, and the sort below merges both sets by date.
                File file = App.getMyApp().getFilesDir();
                pdfFiles(file);
                Collections.sort(itemsListPDF, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListPDF;
            }
        });
    }

    /**
     * Nothing is rendered until subscription. Page index 0 is passed along with the password and
     * target size, and the result, including any null, comes straight from
     * Utils.getBitmapFromDocument.
     */
    public Single<Bitmap> getBitmapPDF(Context context, String loadLink, String passWord, int width, int height) {
        return Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return Utils.getBitmapFromDocument(context, loadLink, passWord, 0, width, height);
            }
        });
    }

    /**
     * Collects PDFs from both roots as getPdfFiles does, then keeps only encrypted documents.
     */
    public Single<List<ModelFilesHolder>> getPdfFilesLocked() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListPDF.clear();
                pdfFiles(fileRoot);

                File file = App.getMyApp().getFilesDir();
                pdfFiles(file);
                // Keep only encrypted PDFs; files that fail to load stay in the list
                if (itemsListPDF != null) {
                    for (int i = 0; i < itemsListPDF.size(); i++) {
                        try {
                            File file1 = new File(itemsListPDF.get(i).getFileUri());
                            // Each candidate is fully loaded by PdfBox only to read its encryption
                            // flag, so the cost grows with the number and size of PDFs found.
                            PDDocument pdDocument = PDDocument.load(file1);
                            boolean encrypted = pdDocument.isEncrypted();
                            pdDocument.close();
                            if (!encrypted) {
                                itemsListPDF.remove(i);
                                // After remove(i) the next element shifts into slot i. Stepping
                                // back makes the loop check it next: in [A, B, C] with A
                                // unencrypted, B moves to index 0 and i returns to 0.
                                i--;
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                Collections.sort(itemsListPDF, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListPDF;
            }
        });
    }

    /**
     * Scans external storage only and fills itemsListExcel through sheetFiles.
     */
    public Single<List<ModelFilesHolder>> getXlsFiles() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListExcel.clear();
                sheetFiles(fileRoot);
                Collections.sort(itemsListExcel, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListExcel;
            }
        });
    }

    public Single<List<ModelFilesHolder>> getPptFiles() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListPPT.clear();
                pptFiles(fileRoot);
                Collections.sort(itemsListPPT, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListPPT;
            }
        });
    }

    /**
     * Uses itemsListPDF as its working list, so its result is the same list object that the PDF
     * methods return, now holding text files.
     */
    public Single<List<ModelFilesHolder>> getTxtFiles() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListPDF.clear();
                textFiles(fileRoot);
                Collections.sort(itemsListPDF, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListPDF;
            }
        });
    }

    /**
     * Also fills itemsListPDF, with RTF matches, in the same way as getTxtFiles.
     */
    public Single<List<ModelFilesHolder>> getRtfFiles() {
        return Single.fromCallable(new Callable<List<ModelFilesHolder>>() {
            @Override
            public List<ModelFilesHolder> call() throws Exception {
                File fileRoot = new File(Environment.getExternalStorageDirectory() + "");
                itemsListPDF.clear();
                rtfFiles(fileRoot);
                Collections.sort(itemsListPDF, new Comparator<ModelFilesHolder>() {
                    @Override
                    public int compare(ModelFilesHolder o1, ModelFilesHolder o2) {
                        return new Long(o2.getDateModify()).compareTo(o1.getDateModify());
                    }
                });
                return itemsListPDF;
            }
        });
    }

    /**
     * Lower-cases the name with Locale.ROOT, so ".PDF" matches as well as ".pdf".
     */
    private void pdfFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    pdfFiles(files[i]);
                } else if (files[i].getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                    if (!itemsListPDF.contains(files[i]))
                        itemsListPDF.add(new ModelFilesHolder(files[i].getName(), files[i].getAbsolutePath(), files[i].lastModified(), false));
                }
            }
        }
    }

    private void wordFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    wordFiles(files[i]);
                } else if (files[i].getName().endsWith(".doc") || files[i].getName().endsWith(".docx")) {
                    if (!itemsListWord.contains(files[i]))
                        itemsListWord.add(new ModelFilesHolder(files[i].getName(), files[i].getAbsolutePath(), files[i].lastModified(), false));
                }
            }
        }
    }

    private void sheetFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    sheetFiles(files[i]);
                } else if (files[i].getName().endsWith("xls") || files[i].getName().endsWith("xlsx")) {
                    if (!itemsListExcel.contains(files[i]))
                        itemsListExcel.add(new ModelFilesHolder(files[i].getName(), files[i].getAbsolutePath(), files[i].lastModified(), false));
                }
            }
        }
    }

    private void pptFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    pptFiles(files[i]);
                } else if (files[i].getName().endsWith("ppt") || files[i].getName().endsWith("pptx")) {
                    if (!itemsListPPT.contains(files[i]))
                        itemsListPPT.add(new ModelFilesHolder(files[i].getName(), files[i].getAbsolutePath(), files[i].lastModified(), false));
                }
            }
        }
    }

    private void textFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    textFiles(files[i]);
                } else if (files[i].getName().endsWith(".txt")) {
                    if (!itemsListPDF.contains(files[i]))
                        itemsListPDF.add(new ModelFilesHolder(files[i].getName(), files[i].getAbsolutePath(), files[i].lastModified(), false));
                }
            }
        }
    }

    private void rtfFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    rtfFiles(files[i]);
                } else if (files[i].getName().endsWith("rtf")) {
                    if (!itemsListPDF.contains(files[i]))
                        itemsListPDF.add(new ModelFilesHolder(files[i].getName(), files[i].getAbsolutePath(), files[i].lastModified(), false));
                }
            }
        }
    }
}
