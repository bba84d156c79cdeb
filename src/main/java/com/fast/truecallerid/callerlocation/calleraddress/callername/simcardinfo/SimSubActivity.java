/*
 * An activity that adds no behaviour to AppCompatActivity.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.simcardinfo;

import androidx.appcompat.app.AppCompatActivity;

public class SimSubActivity extends AppCompatActivity {
}
