/*
 * An activity with no members beyond AppCompatActivity's own.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.bank;

import androidx.appcompat.app.AppCompatActivity;

public class Bank_service_activity extends AppCompatActivity {
}
