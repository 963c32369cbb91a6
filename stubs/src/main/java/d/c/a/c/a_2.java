// Stand-in for the AppUpdate library's update configuration (obfuscated d.c.a.c.a_2): records the
// switches and the number the callers set.
package d.c.a.c;

public class a_2 {

    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public int number;

    public a_2 a(boolean value) {
        a = value;
        return this;
    }

    public a_2 b(boolean value) {
        b = value;
        return this;
    }

    public a_2 c(boolean value) {
        c = value;
        return this;
    }

    public a_2 d(boolean value) {
        d = value;
        return this;
    }

    public a_2 e(boolean value) {
        e = value;
        return this;
    }

    public a_2 b(int value) {
        number = value;
        return this;
    }
}
