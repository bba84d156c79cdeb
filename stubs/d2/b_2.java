// Stand-in for Google Play services' connection result.
package d2;

public class b_2 {
}
