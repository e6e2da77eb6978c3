/*
 * Mutable holder for one favorites or history row; DataBaseHelper.getFavData returns a list of
 * these, and its eng_word carries the English text, as the database test reads Book back after
 * AddtoFavorite stored it. Fields stay 0 or null until set.
 */
package com.privavio.pashtoenglishreversedictionary.datamodel;

/**
 * One row of the favorites or history table.
 */
public class FavWordsModel {
    private int word_id;
    private String urdu_word;
    private String eng_word;
    private int is_urdu;

    public int getWord_id() {
        return word_id;
    }

    public void setWord_id(int word_id) {
        this.word_id = word_id;
    }

    public String getUrdu_word() {
        return urdu_word;
    }

    public void setUrdu_word(String urdu_word) {
        this.urdu_word = urdu_word;
    }

    public String getEng_word() {
        return eng_word;
    }

    public void setEng_word(String eng_word) {
        this.eng_word = eng_word;
    }

    public void setIs_urdu(int is_urdu) {
        this.is_urdu = is_urdu;
    }
}
