/*
 * Plain AppCompat activity that only inflates the activity_main layout when it is created, with no
 * other setup.
 */
package com.velmevex.sebit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
