/*
 * An activity that adds no behaviour to AppCompatActivity.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.callblocker;

import androidx.appcompat.app.AppCompatActivity;

public class CallBlockMainActivity extends AppCompatActivity {
}
