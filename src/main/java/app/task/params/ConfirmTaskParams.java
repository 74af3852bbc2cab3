/*
 * Confirmation-task parameters: a card ID, a confirmed flag that starts true and can be changed
 * with setConfirmed, and a skip flag.
 */
package app.task.params;

public class ConfirmTaskParams extends BaseTaskParams {
    private String cardId;
    private boolean confirmed;
    private boolean skipConfirm;

    public ConfirmTaskParams(int taskType, boolean fromExternalApp, String cardId, boolean skipConfirm) {
        super(taskType, fromExternalApp,false);
        this.cardId = cardId;
        this.confirmed = true;
        this.skipConfirm = skipConfirm;
    }

    public String getCardId() {
        return cardId;
    }

    public boolean isSkipConfirm() {
        return skipConfirm;
    }

    public void setConfirmed(boolean val) {
        this.confirmed = val;
    }

    /**
     * This form leaves skipConfirm at its default of false.
     */
    public ConfirmTaskParams(int taskType, boolean fromExternalApp, String cardId) {
        super(taskType, fromExternalApp,false);
        this.cardId = cardId;
        this.confirmed = true;
    }

}
