/*
 * Builds the emoji group from 24 Unicode code points. Each becomes a String through
 * Character.toChars, so points above 0xFFFF give two-char surrogate pairs. The first emoji also
 * serves as the group's icon.
 */
package com.garderio.anxinzhuang.easeui.common.model;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/** The app's extra emoji tab of the chat input: gestures, hearts and everyday things. */
public class EmojiconExampleGroupData {
    private static final int[] CODE_POINTS = {
            0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F91D, 0x270C,
            0x2764, 0x1F494, 0x1F339, 0x1F389, 0x1F381, 0x2615, 0x1F37A, 0x1F382,
            0x1F3E0, 0x1F528, 0x1F4B0, 0x1F4C4, 0x2705, 0x274C, 0x2B50, 0x1F525};

    public static EaseEmojiconGroupEntity getData() {
        List<String> emojicons = new ArrayList<>();
        for (int codePoint : CODE_POINTS) {
            emojicons.add(new String(Character.toChars(codePoint)));
        }
        // The array is never empty, so get(0) always finds an icon.
        return new EaseEmojiconGroupEntity(emojicons.get(0), emojicons);
    }
}
