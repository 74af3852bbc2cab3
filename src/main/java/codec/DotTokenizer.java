/*
 * Splits a string on '.' characters and hands out one piece per next call. position is where the
 * next piece starts, and -1 marks that the final piece has been returned.
 */
package codec;

public class DotTokenizer {
    private String text;
    private int position;

    public DotTokenizer(String str) {
        this.text = str;
        this.position = 0;
    }

    public boolean hasNext() {
        return this.position != -1;
    }

    public String next() {
        if (this.position == -1) {
            return null;
        }
        int i = this.text.indexOf('.', this.position);
        // No dot is left, so the rest of the text is the last piece. It may be empty, as after a
        // trailing dot or for an empty input.
        if (i == -1) {
            String str = this.text.substring(this.position);
            this.position = -1;
            return str;
        }
        String str2 = this.text.substring(this.position, i);
        this.position = i + 1;
        return str2;
    }
}
