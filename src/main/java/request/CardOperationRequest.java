/*
 * Describes one operation as a set of string codes built through CardOperationBuilder. The builder
 * holds a base ServiceRequest plus primary, secondary and a card-option flag. build(OperationType)
 * picks one private method per operation; that method fixes the type code and derives category,
 * code, subCode, tertiary and quaternary, sometimes from the flag. Every result copies
 * auto-confirm and force-refresh from the base but has interface id 0. Setters return the builder
 * so calls chain, and build may be called again, each time creating a new request from the current
 * builder state.
 */
package request;

public class CardOperationRequest extends ServiceRequest {

    /**
     * All codes default to null; the constructor overwrites every one, so a null here means the
     * builder left that slot empty.
     */
    private String primary = null;
    private String secondary = null;
    private String type = null;
    private String category = null;
    private String tertiary = null;
    private String quaternary = null;
    private String code = null;
    private String subCode = null;

    public CardOperationRequest(ServiceRequest request,
                                String type, String category,
                                String primary, String secondary,
                                String code, String subCode,
                                String tertiary, String quaternary) {
        super(request);
        // Must come after super(request), which has just copied the base's interface id; this
        // replaces it with 0.
        super.setInterfaceId(0);
        this.type = type;
        this.category = category;
        this.primary = primary;
        this.secondary = secondary;
        this.code = code;
        this.subCode = subCode;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public String getPrimary() {
        return this.primary;
    }

    public String getSecondary() {
        return this.secondary;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getTertiary() {
        return this.tertiary;
    }

    public String getQuaternary() {
        return this.quaternary;
    }

    public String getCode() {
        return this.code;
    }

    public String getSubCode() {
        return this.subCode;
    }

    /**
     * Mutable and not reset by build, so one builder can produce several operations from the same
     * primary and secondary.
     */
    public static class CardOperationBuilder {

        /**
         * Left null unless set, and passed through to the request as null.
         */
        private String primary = null;
        private String secondary = null;

        /**
         * Category used only by the CHANGE_MAIN_CARD build, in place of a literal code.
         */
        private String cardCategory = "";

        /**
         * Chooses between two code sets in the issue, withdraw and delete builds; the other builds
         * ignore it.
         */
        private boolean cardOption = false;

        /**
         * Base whose interface id and flags are copied into each request when build runs, not when
         * the builder is created.
         */
        private ServiceRequest base;

        public CardOperationBuilder(ServiceRequest request) {
            this.base = request;
        }

        public CardOperationBuilder setCardOption(boolean cardOption) {
            this.cardOption = cardOption;
            return this;
        }

        public CardOperationBuilder setPrimary(String primary) {
            this.primary = primary;
            return this;
        }

        public CardOperationBuilder setSecondary(String secondary) {
            this.secondary = secondary;
            return this;
        }

        /**
         * Type code 8. With cardOption true it uses category 01, code 5 and subCode 01, and
         * tertiary and quaternary repeat primary and secondary. With cardOption false it uses
         * category 03 and leaves those four slots null.
         */
        private CardOperationRequest buildIssue() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = this.cardOption ? "01" : "03";
            String code = this.cardOption ? "5" : null;
            String subCode = this.cardOption ? "01" : null;
            String tertiary = this.cardOption ? primary : null;
            String quaternary = this.cardOption ? secondary : null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "8",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Same derivation as buildIssue under type code B, so only the type code differs between
         * the two.
         */
        private CardOperationRequest buildWithdraw() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = this.cardOption ? "01" : "03";
            String code = this.cardOption ? "5" : null;
            String subCode = this.cardOption ? "01" : null;
            String tertiary = this.cardOption ? primary : null;
            String quaternary = this.cardOption ? secondary : null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "B",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Type code A with a fixed category 01 and code 5 whatever cardOption holds; subCode,
         * tertiary and quaternary are null.
         */
        private CardOperationRequest buildDeposit() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = "01";
            String code = "5";
            String subCode = null;
            String tertiary = null;
            String quaternary = null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "A",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Type code 9 with category 01 and every other optional slot null.
         */
        private CardOperationRequest buildUpdate() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = "01";
            String code = null;
            String subCode = null;
            String tertiary = null;
            String quaternary = null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "9",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Type code 5 with category 01 and no optional slots; the result matches buildDisable
         * field for field.
         */
        private CardOperationRequest buildEnable() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = "01";
            String code = null;
            String subCode = null;
            String tertiary = null;
            String quaternary = null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "5",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Type code 3. cardOption picks category 01 with code 5, or category 03 with a null code.
         * subCode, tertiary and quaternary are always null.
         */
        private CardOperationRequest buildDelete() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = this.cardOption ? "01" : "03";
            String code = this.cardOption ? "5" : null;
            String subCode = null;
            String tertiary = null;
            String quaternary = null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "3",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Type code H with the full option set always on: category 01, code 5, subCode 01, and
         * tertiary and quaternary copied from primary and secondary, whatever cardOption holds.
         */
        private CardOperationRequest buildDcardIssue() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = "01";
            String code = "5";
            String subCode = "01";
            String tertiary = primary;
            String quaternary = secondary;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "H",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Type code 5 like buildEnable, but the category comes from cardCategory instead of 01.
         */
        private CardOperationRequest buildChangeMainCard() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = this.cardCategory;
            String code = null;
            String subCode = null;
            String tertiary = null;
            String quaternary = null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "5",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Dispatches on the operation type. Every enum constant has a case, so a non-null type
         * always yields a new request, while a null type throws NullPointerException at the
         * switch. Example: ISSUE with cardOption false gives type 8, category 03, and null code,
         * subCode, tertiary and quaternary.
         */
        public CardOperationRequest build(OperationType type) {
            CardOperationRequest request = null;

            switch (type) {
                case ISSUE:
                    request = this.buildIssue();
                    break;

                case DELETE:
                    request = this.buildDelete();
                    break;

                case ENABLE:
                    request = this.buildEnable();
                    break;

                case UPDATE:
                    request = this.buildUpdate();
                    break;

                case DEPOSIT:
                    request = this.buildDeposit();
                    break;

                case WITHDRAW:
                    request = this.buildWithdraw();
                    break;

                case DCARD_COOPERATION_ISSUE:
                    request = this.buildDcardIssue();
                    break;

                case DCARD_COOPERATION_WITHDRAW:
                    request = this.buildDcardWithdraw();
                    break;

                case DISABLE:
                    request = this.buildDisable();
                    break;

                case CHANGE_MAIN_CARD:
                    request = this.buildChangeMainCard();
                    break;
            }
            return request;
        }

        /**
         * Type code 5 with category 01 and no optional slots, the same content as buildEnable.
         */
        private CardOperationRequest buildDisable() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = "01";
            String code = null;
            String subCode = null;
            String tertiary = null;
            String quaternary = null;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "5",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

        /**
         * Mirrors buildDcardIssue under type code I, ignoring cardOption.
         */
        private CardOperationRequest buildDcardWithdraw() {
            String primary = this.primary;
            String secondary = this.secondary;
            String category = "01";
            String code = "5";
            String subCode = "01";
            String tertiary = primary;
            String quaternary = secondary;
            CardOperationRequest request = new CardOperationRequest(
                    this.base,
                    "I",
                    category,
                    primary,
                    secondary,
                    code,
                    subCode,
                    tertiary,
                    quaternary);
            return request;
        }

    }

    /**
     * Operations accepted by CardOperationBuilder.build, each served by its own private build
     * method.
     */
    public enum OperationType {
        ISSUE,
        DELETE,
        DEPOSIT,
        WITHDRAW,
        UPDATE,
        ENABLE,
        DCARD_COOPERATION_ISSUE,
        DCARD_COOPERATION_WITHDRAW,
        DISABLE,
        CHANGE_MAIN_CARD
    }
}
