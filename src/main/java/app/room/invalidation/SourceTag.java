/*
 * Holds a kind, a label and a flag, and toString formats them according to kind. The two
 * constructors differ only in argument order.
 */
package app.room.invalidation;

public final class SourceTag {

    public final int kind;
    public final String label;
    public final boolean flag;

    public SourceTag(String str, boolean z11, int i11) {
        super();
        this.kind = i11;

        this.label = str;
        this.flag = z11;
    }

    @Override
    public String toString() {
        switch ( this.kind ) {
            // Kind 2 examples: flag true with label "x" gives "Applink(x)"; flag false with a null
            // label gives "Unclassified" with no parentheses.
            case 2:
                String str1;
                String str = "Unclassified";
                boolean z = this.flag;


                if ( z ) {
                    str1 = "Applink";
                } else {
                    str1 = str;

                }
                String str2 = this.label;
                if ( str2 != null ) {
                    str1 = str1 + "(" + str2 + ")";


                }

                return str1;

            // Kind 3 example: label "a" with flag true gives "{a}true"; a null label prints as
            // "{null}".
            case 3:
                String str3 = this.label;
                str = "{" + str3 + "}" + this.flag;


                return str;
        }


        // Any kind other than 2 or 3 falls back to Object's default toString.
        return super.toString();


    }

    public SourceTag(boolean z11, String str, int i11 ) {
        super();
        this.kind = i11;

        this.flag = z11;
        this.label = str;
    }
}
