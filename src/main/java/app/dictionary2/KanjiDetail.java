/*
 * Describes one kanji: its character, lists of meanings and on and kun readings, and three int
 * values for JLPT level, grade and stroke count. equals, hashCode and toString cover all seven
 * fields in declaration order.
 */
package app.dictionary2;

import androidx.lifecycle.w_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.ArrayList;
import java.util.List;

public final class KanjiDetail {
    public final char literal;
    public final List meanings;
    public final List onReadings;
    public final List kunReadings;
    public final int jlpt;
    public final int grade;
    public final int strokeCount;

    /**
     * Lists are stored as passed, so changes made through the caller's references show through
     * this object; no range is enforced on jlpt, grade or strokeCount.
     */
    public KanjiDetail(char literal, ArrayList meanings, ArrayList onReadings, ArrayList kunReadings, int jlpt, int grade, int strokeCount) {
        this.literal = literal;
        this.meanings = meanings;
        this.onReadings = onReadings;
        this.kunReadings = kunReadings;
        this.jlpt = jlpt;
        this.grade = grade;
        this.strokeCount = strokeCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KanjiDetail)) {
            return false;
        } else {
            KanjiDetail detail = (KanjiDetail)other;
            char otherLiteral = detail.literal;
            // Primitive fields, the char and the three ints, are compared with != directly, while
            // the lists go through cf.d.
            if (this.literal != otherLiteral) {
                return false;
            } else if (!cf.d(this.meanings, detail.meanings)) {
                return false;
            } else if (!cf.d(this.onReadings, detail.onReadings)) {
                return false;
            } else if (!cf.d(this.kunReadings, detail.kunReadings)) {
                return false;
            } else if (this.jlpt != detail.jlpt) {
                return false;
            } else if (this.grade != detail.grade) {
                return false;
            } else if (this.strokeCount != detail.strokeCount) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Character.hashCode returns the char's value, so the first step is that code unit times
        // 31.
        int hash = Character.hashCode(this.literal);
        hash *= 31;
        hash = w_2.d(this.meanings, hash, 31);
        hash = w_2.d(this.onReadings, hash, 31);
        hash = w_2.d(this.kunReadings, hash, 31);
        // Each int contributes its own value; with jlpt 2, grade 3 and strokeCount 5, and H the
        // hash after the three lists, the result is ((H + 2) * 31 + 3) * 31 + 5.
        hash = (Integer.hashCode(this.jlpt) + hash) * 31;
        hash = (Integer.hashCode(this.grade) + hash) * 31;
        return Integer.hashCode(this.strokeCount) + hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("KanjiDetail(literal=");
        builder.append(this.literal);
        builder.append(", meanings=");
        builder.append(this.meanings);
        builder.append(", onReadings=");
        builder.append(this.onReadings);
        builder.append(", kunReadings=");
        builder.append(this.kunReadings);
        builder.append(", jlpt=");
        builder.append(this.jlpt);
        builder.append(", grade=");
        builder.append(this.grade);
        builder.append(", strokeCount=");
        builder.append(this.strokeCount);
        builder.append(")");
        return builder.toString();
    }
}
