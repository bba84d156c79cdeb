/*
 * Template for screens: onCreate sets the subclass's layout and then calls initViews and
 * setListeners in that order, so views are found before listeners are attached.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseLayoutActivity extends AppCompatActivity {
    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void setListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        setListeners();
    }
}
