/*
 * An activity with no members of its own.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.callinfo;

import androidx.appcompat.app.AppCompatActivity;

public class Caller_info_activity extends AppCompatActivity {
}
