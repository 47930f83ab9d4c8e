// Stand-in for com.google.android.gms.vision.text.TextRecognizer (play-services-vision). The real one is
// only a client of the OCR engine inside Google Play services on a device, which no machine here has, and
// it offers no way to plug in another engine. This one hands the recognition to Debian's tesseract
// (packages tesseract-ocr, tesseract-ocr-eng).
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Reads the text in a frame's bitmap, one block per line of text. */
public class TextRecognizer {

  private static final String TAG = "TextRecognizer";
  private static final String TESSERACT = "tesseract";

  private final Context context;

  private TextRecognizer(Context context) {
    this.context = context;
  }

  /** Whether the OCR engine can run here: `tesseract --version` exits with 0. */
  public boolean isOperational() {
    try {
      Process process = new ProcessBuilder(TESSERACT, "--version").redirectErrorStream(true).start();
      readLines(process);
      return exitCode(process) == 0;
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Recognizes the text in the frame's bitmap as one line (tesseract --psm 7). Each non-blank line of
   * the result is a block, keyed 0..n-1. Finds nothing when the engine fails.
   */
  public SparseArray<TextBlock> detect(Frame frame) {
    SparseArray<TextBlock> blocks = new SparseArray<>();
    File png = null;
    File errors = null;
    try {
      png = File.createTempFile("frame", ".png", context.getCacheDir());
      errors = File.createTempFile("tesseract", ".log", context.getCacheDir());
      try (OutputStream out = new FileOutputStream(png)) {
        frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      Process process = new ProcessBuilder(TESSERACT, png.getAbsolutePath(), "stdout", "--psm", "7")
          .redirectError(errors)
          .start();
      List<String> lines = readLines(process);
      if (exitCode(process) != 0) {
        Log.e(TAG, "tesseract failed: " + new String(
            Files.readAllBytes(errors.toPath()), StandardCharsets.UTF_8));
        return blocks;
      }
      for (String line : lines) {
        String text = line.trim();
        if (!text.isEmpty()) {
          blocks.put(blocks.size(), new TextBlock(text));
        }
      }
    } catch (IOException e) {
      Log.e(TAG, "tesseract could not run", e);
    } finally {
      if (png != null) {
        png.delete();
      }
      if (errors != null) {
        errors.delete();
      }
    }
    return blocks;
  }

  /** Frees the recognizer; here each detect's tesseract process has already ended, so nothing is held. */
  public void release() {
  }

  private static List<String> readLines(Process process) throws IOException {
    List<String> lines = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        lines.add(line);
      }
    }
    return lines;
  }

  /** Waits for the process to end and gives its exit code, or -1 when the wait is interrupted. */
  private static int exitCode(Process process) {
    try {
      return process.waitFor();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      process.destroy();
      return -1;
    }
  }

  public static class Builder {
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public TextRecognizer build() {
      return new TextRecognizer(context);
    }
  }
}
