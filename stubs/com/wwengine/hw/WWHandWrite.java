/*
 * Stand-in for the WW handwriting recognition engine (com.wwengine.hw.WWHandWrite, a native
 * library that no registry serves). hwInit reads the plain template data of assets/hwdata.bin;
 * hwRecognize ranks those characters against the given strokes (standin.hw.StrokeClassifier).
 * Range bits of this stand-in: 0x1 digits, 0x2 upper case, 0x4 lower case, 0x8000 Chinese.
 */
package com.wwengine.hw;

import standin.hw.StrokeClassifier;

public class WWHandWrite {

    private static final int RANGE_DIGIT = 0x1;
    private static final int RANGE_UPPER = 0x2;
    private static final int RANGE_LOWER = 0x4;
    private static final int RANGE_CHINESE = 0x8000;

    private static StrokeClassifier sClassifier;

    /** The stand-in has no licence of its own: any non-empty licensee name is accepted. */
    public static synchronized int Authorization(char[] company) {
        return company != null && company.length > 0 ? 0 : -1;
    }

    /** 0 when the data holds at least one template, -1 otherwise. */
    public static synchronized int hwInit(byte[] data, int mode) {
        StrokeClassifier classifier = StrokeClassifier.parse(data);
        if (classifier.size() == 0) {
            return -1;
        }
        sClassifier = classifier;
        return 0;
    }

    /**
     * Writes up to candNum candidates, best first, into result and returns their count (-1 before
     * hwInit).
     */
    public static synchronized int hwRecognize(short[] tracks, char[] result, int candNum, int range) {
        if (sClassifier == null) {
            return -1;
        }
        int classes = 0;
        if ((range & RANGE_DIGIT) != 0) {
            classes |= StrokeClassifier.CLASS_DIGIT;
        }
        if ((range & RANGE_UPPER) != 0) {
            classes |= StrokeClassifier.CLASS_UPPER;
        }
        if ((range & RANGE_LOWER) != 0) {
            classes |= StrokeClassifier.CLASS_LOWER;
        }
        if ((range & RANGE_CHINESE) != 0) {
            classes |= StrokeClassifier.CLASS_CHINESE;
        }
        char[] candidates = sClassifier.recognize(tracks, classes, Math.min(candNum, result.length));
        System.arraycopy(candidates, 0, result, 0, candidates.length);
        return candidates.length;
    }
}
