package text;

/** First-strong direction test: 0 when the first strong character from the index is right-to-left, 1 when left-to-right, 2 when there is none. */
public class TextMatcher {
    public int match(CharSequence seq, int fromIndex) {
        for (int i = fromIndex; i < seq.length(); i++) {
            switch (Character.getDirectionality(seq.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return 1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return 0;
                default:
                    break;
            }
        }
        return 2;
    }
}
