/*
 * JavaBean for one voice command entry; the implicit no-argument constructor and the setters let
 * fastjson fill it from the table.
 */
package com.galralor.iktv.mdns;

import java.util.List;

/**
 * One entry of the voice command table (assets cfg/mp_voice_commands.cfg, read with fastjson):
 * the command key (MPVoiceCommandConstants.KEY_*) with its Chinese phrases and their pinyin,
 * upper case without tones, syllables separated by single spaces.
 */
public class MPVoiceCommand {

    private String key;

    /**
     * Stays null when the entry has no such list in the file.
     */
    private List<String> zhExpresses;

    /**
     * Kept exactly as loaded, with no normalising here, so the table itself must follow the stated
     * pinyin form.
     */
    private List<String> pyExpresses;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getZhExpresses() {
        return zhExpresses;
    }

    public void setZhExpresses(List<String> zhExpresses) {
        this.zhExpresses = zhExpresses;
    }

    public List<String> getPyExpresses() {
        return pyExpresses;
    }

    public void setPyExpresses(List<String> pyExpresses) {
        this.pyExpresses = pyExpresses;
    }

    @Override
    public String toString() {
        // Prints the lists through their own toString, so a missing list shows as null.
        return "MPVoiceCommand{key='" + key + "', zhExpresses=" + zhExpresses + ", pyExpresses=" + pyExpresses + '}';
    }
}
