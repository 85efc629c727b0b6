/*
 * Shared by the two handwriting recognition stand-ins (com.wwengine.hw.WWHandWrite and
 * com.bradara.hw.engine.DWIMECore, which stand in for the WW engine and the native libDWIMECore,
 * neither served by any registry): a small stroke-shape classifier. Templates come from the
 * engines' data assets in plain text, one character a line:
 *     <char> <stroke>|<stroke>...      stroke = "x,y x,y ..." on a 0..100 grid, y downwards
 * Input is the PaintPanel track format: x,y pairs, (-1,0) ends a stroke, (-1,-1) ends the writing.
 * Both sides are scaled into the same box and every stroke is resampled to a few points; the
 * candidates are all templates ranked by mean point distance plus a penalty per missing or extra
 * stroke.
 */
package standin.hw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StrokeClassifier {

    /** Character classes, used by the engines' range and option flags. */
    public static final int CLASS_DIGIT = 1;
    public static final int CLASS_UPPER = 2;
    public static final int CLASS_LOWER = 4;
    public static final int CLASS_CHINESE = 8;

    private static final int SAMPLES = 8;
    private static final float STROKE_PENALTY = 40f;

    private final List<Character> mChars = new ArrayList<>();
    private final List<float[][]> mTemplates = new ArrayList<>();

    /** Parses template data; lines that are empty or start with '#' are skipped. */
    public static StrokeClassifier parse(byte[] data) {
        StrokeClassifier classifier = new StrokeClassifier();
        if (data == null) {
            return classifier;
        }
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            List<float[]> strokes = new ArrayList<>();
            for (String stroke : line.substring(1).trim().split("\\|")) {
                String[] points = stroke.trim().split("\\s+");
                float[] xy = new float[points.length * 2];
                for (int i = 0; i < points.length; i++) {
                    String[] p = points[i].split(",");
                    xy[2 * i] = Float.parseFloat(p[0]);
                    xy[2 * i + 1] = Float.parseFloat(p[1]);
                }
                strokes.add(xy);
            }
            classifier.mChars.add(line.charAt(0));
            classifier.mTemplates.add(normalize(strokes));
        }
        return classifier;
    }

    public int size() {
        return mChars.size();
    }

    public static int classOf(char c) {
        if (c >= '0' && c <= '9') {
            return CLASS_DIGIT;
        } else if (c >= 'A' && c <= 'Z') {
            return CLASS_UPPER;
        } else if (c >= 'a' && c <= 'z') {
            return CLASS_LOWER;
        }
        return CLASS_CHINESE;
    }

    /**
     * Ranks the templates whose class is in classes against the tracks and returns up to max
     * characters, best first; empty when the tracks hold no stroke.
     */
    public char[] recognize(short[] tracks, int classes, int max) {
        float[][] input = normalize(readStrokes(tracks));
        if (input.length == 0) {
            return new char[0];
        }
        List<Integer> indexes = new ArrayList<>();
        final float[] distances = new float[mChars.size()];
        for (int i = 0; i < mChars.size(); i++) {
            if ((classOf(mChars.get(i)) & classes) != 0) {
                distances[i] = distance(input, mTemplates.get(i));
                indexes.add(i);
            }
        }
        indexes.sort(Comparator.comparingDouble(i -> distances[i]));
        int count = Math.min(max, indexes.size());
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = mChars.get(indexes.get(i));
        }
        return result;
    }

    /** Splits the track buffer into strokes of x,y floats. */
    private static List<float[]> readStrokes(short[] tracks) {
        List<float[]> strokes = new ArrayList<>();
        if (tracks == null) {
            return strokes;
        }
        float[] stroke = new float[0];
        for (int i = 0; i + 1 < tracks.length; i += 2) {
            short x = tracks[i];
            short y = tracks[i + 1];
            if (x == -1) {
                if (stroke.length > 0) {
                    strokes.add(stroke);
                }
                stroke = new float[0];
                if (y == -1) {
                    break;
                }
                continue;
            }
            stroke = Arrays.copyOf(stroke, stroke.length + 2);
            stroke[stroke.length - 2] = x;
            stroke[stroke.length - 1] = y;
        }
        if (stroke.length > 0) {
            strokes.add(stroke);
        }
        return strokes;
    }

    /** Scales all strokes together into a 0..100 box (aspect kept, centred), then resamples each. */
    private static float[][] normalize(List<float[]> strokes) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (float[] s : strokes) {
            for (int i = 0; i < s.length; i += 2) {
                minX = Math.min(minX, s[i]);
                maxX = Math.max(maxX, s[i]);
                minY = Math.min(minY, s[i + 1]);
                maxY = Math.max(maxY, s[i + 1]);
            }
        }
        float scale = Math.max(1f, Math.max(maxX - minX, maxY - minY)) / 100f;
        float cx = (minX + maxX) / 2;
        float cy = (minY + maxY) / 2;
        float[][] result = new float[strokes.size()][];
        for (int k = 0; k < strokes.size(); k++) {
            float[] s = strokes.get(k).clone();
            for (int i = 0; i < s.length; i += 2) {
                s[i] = (s[i] - cx) / scale + 50;
                s[i + 1] = (s[i + 1] - cy) / scale + 50;
            }
            result[k] = resample(s);
        }
        return result;
    }

    /** SAMPLES points evenly spaced along the stroke's length. */
    private static float[] resample(float[] s) {
        int n = s.length / 2;
        float[] cumulative = new float[n];
        for (int i = 1; i < n; i++) {
            cumulative[i] = cumulative[i - 1]
                    + (float) Math.hypot(s[2 * i] - s[2 * i - 2], s[2 * i + 1] - s[2 * i - 1]);
        }
        float length = cumulative[n - 1];
        float[] out = new float[SAMPLES * 2];
        int j = 0;
        for (int k = 0; k < SAMPLES; k++) {
            float target = length * k / (SAMPLES - 1);
            while (j < n - 2 && cumulative[j + 1] < target) {
                j++;
            }
            if (n == 1 || length == 0) {
                out[2 * k] = s[0];
                out[2 * k + 1] = s[1];
                continue;
            }
            float segment = cumulative[j + 1] - cumulative[j];
            float t = segment == 0 ? 0 : Math.min(1f, (target - cumulative[j]) / segment);
            out[2 * k] = s[2 * j] + t * (s[2 * j + 2] - s[2 * j]);
            out[2 * k + 1] = s[2 * j + 1] + t * (s[2 * j + 3] - s[2 * j + 1]);
        }
        return out;
    }

    private static float distance(float[][] input, float[][] template) {
        int common = Math.min(input.length, template.length);
        float sum = 0;
        for (int k = 0; k < common; k++) {
            float d = 0;
            for (int i = 0; i < SAMPLES; i++) {
                d += (float) Math.hypot(input[k][2 * i] - template[k][2 * i],
                        input[k][2 * i + 1] - template[k][2 * i + 1]);
            }
            sum += d / SAMPLES;
        }
        return sum / Math.max(1, common) + STROKE_PENALTY * Math.abs(input.length - template.length);
    }
}
