/*
 * Wraps FeliCa chip and MFI client calls behind one shared executor, handing each call to the
 * handler returned by FelicaHandler.getInstance2. Card operations and the card list fetch run
 * asynchronously as MfiRunnable tasks. Their results arrive through the MFI event callbacks and
 * are passed on to an IMfiEventCallback. Chip identifiers, the account hash and SE information are
 * fetched synchronously and returned. The user stored by setUser and the card list cached by
 * getCardList are the state these tasks share, so a user must be set and the card list fetched
 * before any card can be deleted, enabled or disabled. Callback errors are wrapped in
 * MfiClientExecutorException with an operation kind, and each callback calls signal after
 * reporting its outcome.
 */
package felica;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.Card;
import com.felicanetworks.mfc.mfi.CardDeleteEventCallback;
import com.felicanetworks.mfc.mfi.CardDisableEventCallback;
import com.felicanetworks.mfc.mfi.CardEnableEventCallback;
import com.felicanetworks.mfc.mfi.CardInfo;
import com.felicanetworks.mfc.mfi.CardIssueEventCallback;
import com.felicanetworks.mfc.mfi.CardListEventCallback;
import com.felicanetworks.mfc.mfi.SeInfo;
import com.felicanetworks.mfc.mfi.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.tasks.data.felica.IMfiEventCallback;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Only one executor is reachable through getInstance at a time: the one constructed most recently.
 */
public class MfiClientExecutor {
    /**
     * Assigned by the constructor rather than by getInstance, so it stays null until the factory
     * has built an executor, and a second construction replaces it.
     */
    private static MfiClientExecutor instance;
    /**
     * Null until setUser runs. The card list and issue tasks read it through the synchronized
     * getUser and throw ApplicationRuntimeException while it is null.
     */
    private User user;
    /**
     * Chip identifier cached by getIDm. If the chip call returned null, it stays null and is
     * fetched again on the next call.
     */
    private byte[] idm;
    /**
     * IC code cached by getICCode, following the same rule that null means fetch again as idm.
     */
    private byte[] icCode;
    /**
     * Container issue information cached by getContainerInfo, following the same rule.
     */
    private byte[] containerInfo;
    /**
     * Filled only by getCardList. delete, disable and enable look their card up here, so they
     * need a successful card list fetch beforehand.
     */
    private final List cardList;

    /**
     * Package-private, so instances come from MfiClientExecutorFactory.create. Each construction
     * starts with empty caches, no user and an empty card list.
     */
    MfiClientExecutor() {
        DcmLog.enter("MfiClientExecutor", "MfiClientExecutor() enter.");
        user = null;
        idm = null;
        icCode = null;
        containerInfo = null;

        cardList = new ArrayList();
        // Publishes this object as the shared instance before the constructor returns, so
        // getInstance sees it from here on.
        instance = MfiClientExecutor.this;
        DcmLog.exit("MfiClientExecutor", "MfiClientExecutor() exit.");
    }

    /**
     * Returns whatever the latest constructor stored, or null if none has run. It never creates an
     * instance itself.
     */
    public static synchronized MfiClientExecutor getInstance() {
        return instance;
    }

    /**
     * Queues the deletion and returns at once, so the outcome reaches callback later: success as
     * onSuccess(null), while onHandledException forwards any exception passed to it to
     * callback.onError. fcp picks the target from the cached card list, and cardInfoJson is passed
     * unchanged to Card.delete.
     */
    public void delete(final FelicaCardParser fcp, final String cardInfoJson, final IMfiEventCallback callback) {
        DcmLog.enter("MfiClientExecutor", "delete() enter.");
        // Captured because inside the anonymous task this refers to the MfiRunnable, not to the
        // executor whose cached list is needed.
        final MfiClientExecutor mfiClientExecutor = this;
        FelicaHandler.getInstance2().asyncExecute(new MfiRunnable(MfiRunnable.Premise.DELETE) {
            @Override
            public Void execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "delete() call() enter.");
                // The card comes from the cached list, not from a fresh query. A card issued after
                // the last getCardList is not found here.
                final Card card = fcp.parseCard(mfiClientExecutor.getInnerCardList());
                // A missing card is reported with operation kind 1 and code 208, and signal still
                // runs before returning.
                if (card == null) {
                    handleError(new MfiClientExecutorException(1, 208, "not found"));
                    signal();
                    DcmLog.exit("MfiClientExecutor", "delete() call() exit.");
                    return null;
                }

                // Card.delete completes asynchronously: execute returns null right away, and the
                // result arrives later in one of the two callbacks below.
                card.delete(cardInfoJson, new CardDeleteEventCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        DcmLog.enter("MfiClientExecutor", "delete() call() onError() enter.");
                        // Wraps the library's numeric code and message with operation kind 1, so
                        // the caller can tell which operation failed.
                        handleError(new MfiClientExecutorException(1, errorCode, errorMessage));
                        signal();
                        DcmLog.exit("MfiClientExecutor", "delete() call() onError() exit.");
                    }

                    @Override
                    public void onSuccess() {
                        DcmLog.enter("MfiClientExecutor", "delete() call() onSuccess() enter.");
                        // Deletion produces no data, so success carries null.
                        callback.onSuccess(null);
                        signal();
                        DcmLog.exit("MfiClientExecutor", "delete() call() onSuccess() exit.");
                    }
                });

                DcmLog.exit("MfiClientExecutor", "delete() call() exit.");
                return null;
            }

            @Override
            public void onHandledException(Exception e) {
                DcmLog.enter("MfiClientExecutor", "delete() onHandledException() enter.");
                callback.onError(e);
                DcmLog.exit("MfiClientExecutor", "delete() onHandledException() exit.");
            }
        });
        DcmLog.exit("MfiClientExecutor", "delete() exit.");
    }

    /**
     * Same flow as delete, except that a missing card is treated as a state error rather than
     * reported as not found.
     */
    public void disable(final FelicaCardParser fcp, final IMfiEventCallback callback) {
        DcmLog.enter("MfiClientExecutor", "disable() enter.");
        final MfiClientExecutor mfiClientExecutor = this;
        // Same task structure as delete, with operation kind 2 on callback errors.
        FelicaHandler.getInstance2().asyncExecute(new MfiRunnable(MfiRunnable.Premise.DISABLE) {
            @Override
            public Void execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "disable() call() enter.");
                final Card card = fcp.parseCard(mfiClientExecutor.getInnerCardList());
                // Thrown from execute, unlike the not-found reporting in delete and enable.
                if (card == null) {
                    throw new ApplicationRuntimeException("invalid state.");
                }

                card.disable(new CardDisableEventCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        DcmLog.enter("MfiClientExecutor", "disable() call() onError() enter.");
                        handleError(new MfiClientExecutorException(2, errorCode, errorMessage));
                        signal();
                        DcmLog.exit("MfiClientExecutor", "disable() call() onError() exit.");
                    }

                    @Override
                    public void onSuccess(Card disableCard) {
                        DcmLog.enter("MfiClientExecutor", "disable() call() onSuccess() enter.");
                        callback.onSuccess(null);
                        signal();
                        DcmLog.exit("MfiClientExecutor", "disable() call() onSuccess() exit.");
                    }
                });

                DcmLog.exit("MfiClientExecutor", "disable() call() exit.");
                return null;
            }

            @Override
            public void onHandledException(Exception e) {
                DcmLog.enter("MfiClientExecutor", "disable() onHandledException() enter.");
                callback.onError(e);
                DcmLog.exit("MfiClientExecutor", "disable() onHandledException() exit.");
            }
        });
        DcmLog.exit("MfiClientExecutor", "disable() exit.");
    }

    /**
     * Same flow as delete, but with operation kind 4.
     */
    public void enable(final FelicaCardParser fcp, final IMfiEventCallback callback) {
        DcmLog.enter("MfiClientExecutor", "enable() enter.");
        final MfiClientExecutor mfiClientExecutor = this;

        FelicaHandler.getInstance2().asyncExecute(new MfiRunnable(MfiRunnable.Premise.ENABLE) {
            @Override
            public Void execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "enable() call() enter.");
                final Card card = fcp.parseCard(mfiClientExecutor.getInnerCardList());
                // A missing card is reported with operation kind 4 and code 208, mirroring
                // delete.
                if (card == null) {
                    handleError(new MfiClientExecutorException(4, 208, "not found"));
                    signal();
                    DcmLog.exit("MfiClientExecutor", "enable() call() exit.");
                    return null;
                }

                card.enable(new CardEnableEventCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        DcmLog.enter("MfiClientExecutor", "enable() call() onError() enter.");
                        handleError(new MfiClientExecutorException(4, errorCode, errorMessage));
                        signal();
                        DcmLog.exit("MfiClientExecutor", "enable() call() onError() exit.");
                    }

                    @Override
                    public void onSuccess(Card enableCard, Card disableCard) {
                        DcmLog.enter("MfiClientExecutor", "enable() call() onSuccess() enter.");
                        callback.onSuccess(null);
                        signal();
                        DcmLog.exit("MfiClientExecutor", "enable() call() onSuccess() exit.");
                    }
                });

                DcmLog.exit("MfiClientExecutor", "enable() call() exit.");
                return null;
            }

            @Override
            public void onHandledException(Exception e) {
                DcmLog.enter("MfiClientExecutor", "enable() onHandledException() enter.");
                callback.onError(e);
                DcmLog.exit("MfiClientExecutor", "enable() onHandledException() exit.");
            }
        });
        DcmLog.exit("MfiClientExecutor", "enable() exit.");
    }

    /**
     * Refreshes the cached card list that delete, disable and enable depend on. Requires
     * setUser to have stored a user first.
     */
    public void getCardList(final IMfiEventCallback callback) {
        DcmLog.enter("MfiClientExecutor", "getCardList() enter.");
        final MfiClientExecutor mfiClientExecutor = this;
        FelicaHandler.getInstance2().asyncExecute(new MfiRunnable(MfiRunnable.Premise.CARD_LIST) {
            @Override
            public Void execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "getCardList() call() enter.");
                // Read through the synchronized getter, so a user stored by setUser on another
                // thread is visible here.
                User user = mfiClientExecutor.getUser();
                if (user == null) {
                    throw new ApplicationRuntimeException("invalid state.");
                }

                // Asynchronous like the card operations; the cached list is only touched inside
                // these callbacks.
                user.getCardList(new CardListEventCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        DcmLog.enter("MfiClientExecutor", "getCardList() call() onError() enter.");
                        // Clears the cache on failure rather than leaving a stale list. Afterwards
                        // delete or enable report not found (code 208) and disable throws, until a
                        // later fetch succeeds.
                        getInnerCardList().clear();
                        // Operation kind 8 marks card list failures.
                        handleError(new MfiClientExecutorException(8, errorCode, errorMessage));
                        signal();
                        DcmLog.exit("MfiClientExecutor", "getCardList() call() onError() exit.");
                    }

                    @Override
                    public void onSuccess(Card[] cards) {
                        DcmLog.enter("MfiClientExecutor", "getCardList() call() onSuccess() enter.");
                        // The fixed-size view from Arrays.asList is only read by addAll, which
                        // copies its elements into the cache's own ArrayList.
                        List cardList = Arrays.asList(cards);
                        // Clearing before addAll replaces the whole cache, so cards gone since the
                        // previous fetch disappear. If three cards come back, the cache holds
                        // exactly those three afterwards.
                        getInnerCardList().clear();
                        getInnerCardList().addAll(cardList);

                        // The caller receives card information rather than Card objects, in the
                        // same order as cards. For two cards, retList holds their two CardInfo
                        // values at index 0 and 1. An empty array yields an empty list and an
                        // empty cache.
                        List retList = new ArrayList(cards.length);
                        for (Card card : cards) {
                            retList.add(card.getCardInfo());
                        }

                        callback.onSuccess(retList);
                        signal();
                        DcmLog.exit("MfiClientExecutor", "getCardList() call() onSuccess() exit.");
                    }
                });

                DcmLog.exit("MfiClientExecutor", "getCardList() call() exit.");
                return null;
            }

            @Override
            public void onHandledException(Exception e) {
                DcmLog.enter("MfiClientExecutor", "getCardList() onHandledException() enter.");
                callback.onError(e);
                DcmLog.exit("MfiClientExecutor", "getCardList() onHandledException() exit.");
            }
        });
        DcmLog.exit("MfiClientExecutor", "getCardList() exit.");
    }

    /**
     * Fetched on demand through a synchronous Felica call and then cached. A null result is not
     * cached, so the chip is asked again next time.
     */
    public byte[] getContainerInfo() {
        DcmLog.enter("MfiClientExecutor", "getContainerInfo() enter.");
        if (containerInfo == null) {
            // The result of syncExecute is cast back to byte[], the type this callback returns.
            containerInfo = (byte[]) FelicaHandler.getInstance2().syncExecute(new FelicaCallback<byte[]>() {
                @Override
                public byte[] call(Felica mfc) throws FelicaException {
                    DcmLog.enter("MfiClientExecutor", "getContainerInfo() call() enter.");
                    byte[] containerIssueInformation = mfc.getContainerIssueInformation();
                    // Called after the chip read and before returning the value, the same order
                    // each synchronous task here follows.
                    signal();
                    DcmLog.exit("MfiClientExecutor", "getContainerInfo() call() exit.");
                    return containerIssueInformation;
                }
            });
        }

        DcmLog.exit("MfiClientExecutor", "getContainerInfo() exit.");
        return containerInfo;
    }

    /**
     * Not cached, so every call queries the MFI client again for the current account hash. The
     * extra false argument is the only difference from the other MfiRunnable constructions here.
     */
    public String getCurrentAccountInfo() throws FelicaException {
        DcmLog.enter("MfiClientExecutor", "getCurrentAccountInfo()");
        String accountHash = (String) FelicaHandler.getInstance2().syncExecute(new MfiRunnable(MfiRunnable.Premise.ACCOUNT_HASH, false) {
            @Override
            public String execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "getCurrentAccountInfo() call() enter.");
                String currentAccountHash = mfiClient.getCurrentAccountHash();
                signal();
                DcmLog.exit("MfiClientExecutor", "getCurrentAccountInfo() call() exit.");
                return currentAccountHash;
            }
        });
        return accountHash;
    }

    /**
     * Cached after the first non-null result, like getContainerInfo.
     */
    public byte[] getICCode() {
        DcmLog.enter("MfiClientExecutor", "getICCode() enter.");
        if (icCode == null) {
            icCode = (byte[]) FelicaHandler.getInstance2().syncExecute(new FelicaCallback<byte[]>() {
                @Override
                public byte[] call(Felica mfc) throws FelicaException {
                    DcmLog.enter("MfiClientExecutor", "getICCode() call() enter.");
                    byte[] chipIcCode = mfc.getICCode();
                    signal();
                    DcmLog.exit("MfiClientExecutor", "getICCode() call() exit.");
                    return chipIcCode;
                }
            });
        }

        DcmLog.exit("MfiClientExecutor", "getICCode() exit.");
        return icCode;
    }

    /**
     * Cached after the first non-null result, like getContainerInfo.
     */
    public byte[] getIDm() throws BusyException, FelicaException, MfiClientExecutorException, MfiSilentStartException {
        DcmLog.enter("MfiClientExecutor", "getIDm() enter.");
        if (idm == null) {
            idm = (byte[]) FelicaHandler.getInstance2().syncExecute(new FelicaCallback<byte[]>() {
                @Override
                public byte[] call(Felica mfc) throws FelicaException {
                    DcmLog.enter("MfiClientExecutor", "getIDm() call() enter.");
                    byte[] chipIdm = mfc.getIDm();
                    signal();
                    DcmLog.exit("MfiClientExecutor", "getIDm() call() exit.");
                    return chipIdm;
                }
            });
        }

        DcmLog.exit("MfiClientExecutor", "getIDm() exit.");
        return idm;
    }

    /**
     * Returns the live list object, not a copy. getCardList's callbacks clear and refill it
     * through this getter, and delete, disable and enable read it the same way.
     */
    synchronized List getInnerCardList() {
        DcmLog.enter("MfiClientExecutor", "getInnerCardList() execute.");
        return cardList;
    }

    /**
     * Queried on every call, unlike the cached chip identifiers.
     */
    public SeInfo getSeInformation() {
        DcmLog.enter("MfiClientExecutor", "getSeInformation() execute.");
        SeInfo seInfo = (SeInfo) FelicaHandler.getInstance2().syncExecute(new MfiRunnable(MfiRunnable.Premise.SE_INFO) {
            @Override
            public SeInfo execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "getSeInformation() call() enter.");
                SeInfo seInformation = mfiClient.getSeInformation();
                signal();
                DcmLog.exit("MfiClientExecutor", "getSeInformation() call() exit.");
                return seInformation;
            }
        });
        return seInfo;
    }

    /**
     * Paired with the synchronized setUser, so both use the executor's lock.
     */
    synchronized User getUser() {
        DcmLog.enter("MfiClientExecutor", "getUser() execute.");
        return user;
    }

    /**
     * The task makes no MFI client call: it reports success with null as soon as it runs. Any
     * exception passed to onHandledException goes to callback.onError.
     */
    public void getWalletAppLoginStatus(final IMfiEventCallback callback) {
        DcmLog.enter("MfiClientExecutor", "getWalletAppLoginStatus");
        FelicaHandler.getInstance2().asyncExecute(new MfiRunnable(MfiRunnable.Premise.LOGIN_STATUS) {
            @Override
            public Void execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) {
                DcmLog.enter("MfiClientExecutor", "getWalletAppLoginStatus() call() enter.");
                callback.onSuccess(null);
                signal();
                DcmLog.exit("MfiClientExecutor", "getWalletAppLoginStatus() call() exit.");
                return null;
            }

            @Override
            public void onHandledException(Exception e) {
                DcmLog.enter("MfiClientExecutor", "getWalletAppLoginStatus() onHandledException() enter.");
                callback.onError(e);
                // Unlike the other asynchronous operations, this handler also calls signal after
                // reporting the error.
                signal();
                DcmLog.exit("MfiClientExecutor", "getWalletAppLoginStatus() onHandledException() exit.");
            }
        });
        DcmLog.exit("MfiClientExecutor", "getWalletAppLoginStatus");
    }

    /**
     * Requires setUser to have stored a user. The issued card is not added to the cached list, so
     * a getCardList call is needed before it can be deleted, enabled or disabled.
     */
    public void issueCard(final String issueData, final IMfiEventCallback callback) {
        DcmLog.enter("MfiClientExecutor", "issueCard() enter.");
        final MfiClientExecutor mfiClientExecutor = this;
        // Performs the same user check as getCardList before calling User.issueCard.
        FelicaHandler.getInstance2().asyncExecute(new MfiRunnable(MfiRunnable.Premise.ISSUE_CARD) {
            @Override
            public CardInfo execute(com.felicanetworks.mfc.mfi.MfiClient mfiClient) throws com.felicanetworks.mfc.mfi.MfiClientException {
                DcmLog.enter("MfiClientExecutor", "issueCard() call() enter.");
                User user = mfiClientExecutor.getUser();
                if (user == null) {
                    throw new ApplicationRuntimeException("invalid state.");
                }

                // issueData is passed through unchanged. The result comes through the callback, so
                // execute returns null even though it is typed to return CardInfo.
                user.issueCard(issueData, new CardIssueEventCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        DcmLog.enter("MfiClientExecutor", "issueCard() call() onError() enter.");
                        // Operation kind 16 marks issue failures.
                        handleError(new MfiClientExecutorException(16, errorCode, errorMessage));
                        signal();
                        DcmLog.exit("MfiClientExecutor", "issueCard() call() onError() exit.");
                    }

                    @Override
                    public void onSuccess(Card card) {
                        DcmLog.enter("MfiClientExecutor", "issueCard() call() onSuccess() enter.");
                        // Only the new card's CardInfo goes to the caller, not the Card itself.
                        callback.onSuccess(card.getCardInfo());
                        signal();
                        DcmLog.exit("MfiClientExecutor", "issueCard() call() onSuccess() exit.");
                    }
                });

                DcmLog.exit("MfiClientExecutor", "issueCard() call() exit.");
                return null;
            }

            @Override
            public void onHandledException(Exception e) {
                DcmLog.enter("MfiClientExecutor", "issueCard() onHandledException() enter.");
                callback.onError(e);
                DcmLog.exit("MfiClientExecutor", "issueCard() onHandledException() exit.");
            }
        });
        DcmLog.exit("MfiClientExecutor", "issueCard() exit.");
    }

    /**
     * Synchronized together with getUser, so a user set here is seen by the card list and issue
     * tasks.
     */
    synchronized void setUser(User user) {
        DcmLog.enter("MfiClientExecutor", "setUser() enter.");
        this.user = user;
        DcmLog.exit("MfiClientExecutor", "setUser() exit.");
    }
}
