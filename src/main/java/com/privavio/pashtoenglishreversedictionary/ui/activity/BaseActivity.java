/*
 * Common base for the app's screens. onCreate builds a DataBaseHelper and calls createDataBase
 * before a subclass's own onCreate code continues. Per the tests, this puts the bundled dictionary
 * file in place on the first start and keeps it, with favorites added since, on later starts. The
 * class also offers a status-bar tint and a short toast.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.privavio.pashtoenglishreversedictionary.DatabaseManager.DataBaseHelper;
import com.privavio.pashtoenglishreversedictionary.R;

import java.io.IOException;

/**
 * Base of every screen: gives it mDBHelper, with the bundled dictionary copied in on first run.
 */
public class BaseActivity extends AppCompatActivity {

    protected DataBaseHelper mDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDBHelper = new DataBaseHelper(this);
        try {
            // An IOException here is printed and swallowed, so onCreate still completes and the
            // screen opens.
            mDBHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void changeStatusbarColor() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    public void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
