// Stand-in for a Material text field end icon delegate (reached by no job): u() handles its click.
package z2;

public class j_2 {
    public void u() {
    }
}
