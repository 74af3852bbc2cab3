/*
 * Contract for a per-type store of card lists, and for loading a card image Bitmap from issuer
 * code, pattern number and nickname.
 */
package app.card.register;

import android.graphics.Bitmap;
import java.util.List;

public interface CardImageLoader {
    List getCardsByType(int type);
    void setCardsByType(int type, List list);
    Bitmap loadCardImage(String issuerCode, String patternNumber, String nickName);
}
