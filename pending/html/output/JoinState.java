package html.output;

public final class JoinState {
    public final String separator;
    public StringBuilder buffer = AppComponent.newBuilder();// can't add final keyword to this
    /**
     * Stays true until the first append, which suppresses a leading separator.
     */
    public boolean first = true;

    public JoinState(String delim) {
        separator = delim;
    }
}
