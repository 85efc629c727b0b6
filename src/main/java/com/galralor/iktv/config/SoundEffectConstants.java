/*
 * The numbers 1 to 3 pick the clapping, cheering and booing sound effects.
 */
package com.galralor.iktv.config;

// 音效常量
public class SoundEffectConstants {
    public static final int EFFECT_CLAP = 1;           //鼓掌
    public static final int EFFECT_ACCLAIM = 2;        //欢呼
    public static final int EFFECT_BOOING = 3;         //嘘声
}
