// Stand-in for AppCompatActivity under its obfuscated name; hands on to the real AppCompat.
package androidx.appcompat.app;

import androidx.fragment.app.Fragment;

public class d_2 extends AppCompatActivity {

    public boolean u() {
        return onSupportNavigateUp();
    }

    public a_3 o() {
        return new a_3();
    }

    /**
     * The support fragment manager's lookup by id.
     */
    public class a_3 {
        public Fragment a(int id) {
            return getSupportFragmentManager().findFragmentById(id);
        }
    }
}
