/*
 * Both factories return a parser lambda that walks the card list in order and returns the first
 * match: by foreground position when no cid is given, otherwise by equal CID.
 */
package felica;

import com.felicanetworks.mfc.mfi.Card;
import com.felicanetworks.mfc.mfi.CardInfo;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 操作対象のカードを MfiClientExecutor のカード一覧から選ぶ {@link FelicaCardParser} を作る。
 * 一覧の要素は {@link Card}（一覧取得時の状態を持つ）。該当するカードがなければ null。
 */
public abstract class MfiTargetFactory {
    /** カードの位置: フォアグラウンド（メインカード） */
    private static final int POSITION_FOREGROUND = 1;

    /**
     * フォアグラウンドにあるカードを選ぶ。
     */
    public static FelicaCardParser createDefault() {
        return blocks -> find(blocks, null);
    }

    /**
     * CID が cid のカードを選ぶ。
     */
    public static FelicaCardParser create(final String cid) {
        return blocks -> find(blocks, cid);
    }

    private static Card find(final List<ByteBuffer> cards, final String cid) {
        for (final Object element : cards) {
            final Card card = (Card) element;
            final CardInfo info = card.getCardInfo();
            // A null cid selects on position; with a cid, cid.equals returns false for a card
            // whose CID is null.
            if (cid == null ? info.getCardPosition() == POSITION_FOREGROUND : cid.equals(info.getCid())) {
                return card;
            }
        }
        return null;
    }
}
