/*
 * An activity that adds nothing to AppCompatActivity.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.numberlocator;

import androidx.appcompat.app.AppCompatActivity;

public class NumberLocation extends AppCompatActivity {
}
