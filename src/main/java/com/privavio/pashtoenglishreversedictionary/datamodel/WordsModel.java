package com.privavio.pashtoenglishreversedictionary.datamodel;

/**
 * One Dictionary row: the Pashto word, its English meaning and its id.
 */
public class WordsModel {
    private String word;
    private String meaning;
    private int id;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
