/*
 * Static helpers turning integer codes into the cloud Status, Position and Task enums or into
 * names for logs, plus a lookup from service kind to credential key.
 */
package felica;

import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;

/**
 * MFIカード情報の状態・位置・最終操作のコード値、サービス種別を変換する。
 */
public abstract class CardStatusConverter {

    /**
     * サービス種別ごとの認証情報のキー（ServiceLoginRequest と同じ名前）。該当しなければ null。
     */
    public static String convert(final int serviceKind) {
        // Example: convert(1) gives nwpw; a kind outside 0 to 2 gives null, so callers must handle
        // a missing key.
        switch (serviceKind) {
            case 0:
                return "pwd";
            case 1:
                return "nwpw";
            case 2:
                return "ppin";
            default:
                return null;
        }
    }

    public static Status convertCardStatus(final int cardStatus) {
        // Delegates to the enum's own fromInt, so an unknown code behaves as that method does.
        return Status.fromInt(cardStatus);
    }

    public static Position convertCardPosition(final int cardPosition) {
        return Position.fromInt(cardPosition);
    }

    public static Task convertTask(final int task) {
        return Task.fromInt(task);
    }

    /** ログ用。未知のコードは数値のまま返す。 */
    public static String statusToString(final int cardStatus) {
        // Linear search by getValue; the first matching constant wins, and an unknown code such as
        // 99 comes back as the text 99 rather than null.
        for (Status status : Status.values()) {
            if (status.getValue() == cardStatus) {
                return status.name();
            }
        }
        return String.valueOf(cardStatus);
    }

    public static String positionToString(final int cardPosition) {
        // Same lookup as statusToString, over Position.
        for (Position position : Position.values()) {
            if (position.getValue() == cardPosition) {
                return position.name();
            }
        }
        return String.valueOf(cardPosition);
    }

    public static String taskToString(final int task) {
        // Same lookup again, over Task.
        for (Task value : Task.values()) {
            if (value.getValue() == task) {
                return value.name();
            }
        }
        return String.valueOf(task);
    }
}
