package app.task.params;

import java.util.List;

public class TaskResult {
    private int statusCode;
    private int errorCode;
    private List cards;
    private List history;
    private String message;

    /**
     * message comes first, then two adjacent ints, statusCode before errorCode. The lists are
     * stored as passed and may be null.
     */
    public TaskResult(String message, int statusCode, int errorCode, List cards, List history) {
        this.message = message;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.cards = cards;
        this.history = history;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List getCards() {
        return cards;
    }

    public List getHistory() {
        return history;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
