/*
 * Holds a single public, mutable name string set at construction.
 */
package com.privavio.pashtoenglishreversedictionary.datamodel;

public class MyObject {
    public String objectName;

    public MyObject(String objectName) {
        this.objectName = objectName;
    }
}
