/*
 * Thin use case over AppDataStore and ContractRepository: each method forwards to one of the two,
 * and the methods that call settings wrap the call in DcmLog enter and exit entries. Both public
 * fields are filled by AppContractUseCaseInjector and must be set before any call. getAgreeState
 * is the one method with logic of its own, combining two stored contract versions and the
 * privacy-policy flag into an AgreeState.
 */
package contract;

import java.util.List;

import app.store.AppDataStore;
import jp.normenia.android.shared.log.DcmLog;

public class AppContractUseCase {
    public AppDataStore settings;
    public ContractRepository contractRepository;

    public enum AgreeState {
        AGREED, AGREED_OLD, DISAGREED
    }

    public AppContractUseCase() {
        super();
    }

    /**
     * Copies the resource files from the assets; true when the copy succeeds.
     */
    public boolean extractResourceFileFromAssets() {
        DcmLog.enter("AppContractUseCase", "extractResourceFileFromAssets");

        boolean result = this.settings.extractResourceFileFromAssets();

        DcmLog.exit("AppContractUseCase", "extractResourceFileFromAssets result : " + result);

        return result;
    }

    /**
     * Example: a required version of 0 with the policy agreed gives AGREED; an agreed version of 5
     * without the policy gives AGREED_OLD; a required version of 2 with the policy agreed matches
     * neither test and gives DISAGREED, as does the case where the agreed version is 0 and the
     * policy is not agreed.
     */
    public AgreeState getAgreeState() {
        DcmLog.enter("AppContractUseCase", "getAgreeState ");

        AgreeState result;

        int needAgreedContractVersion = settings.getNeedAgreeContractVersion();
        int agreedContractVersion = settings.getAgreedContractVersion();

        boolean isApplicationPrivacyPolicyAgreed = settings.isApplicationPrivacyPolicyAgreed();

        DcmLog.d("AppContractUseCase", "getAgreeState " + " needAgreedContractVersion=" + needAgreedContractVersion);
        DcmLog.d("AppContractUseCase", "getAgreeState " + " agreedContractVersion=" + agreedContractVersion);
        DcmLog.d("AppContractUseCase", "getAgreeState " + " isApplicationPrivacyPolicyAgreed=" + isApplicationPrivacyPolicyAgreed);

        // The first test ignores agreedContractVersion and the second ignores
        // needAgreedContractVersion; the two can never both hold because they need opposite policy
        // flags.
        if (needAgreedContractVersion == 0 && isApplicationPrivacyPolicyAgreed) {
            result = AgreeState.AGREED;

        } else if (agreedContractVersion != 0 && !isApplicationPrivacyPolicyAgreed) {
            result = AgreeState.AGREED_OLD;

        } else {
            result = AgreeState.DISAGREED;
        }

        DcmLog.d("AppContractUseCase", "getAgreeState " + " result = " + result);

        DcmLog.exit("AppContractUseCase", "getAgreeState ");

        return result;
    }

    /**
     * Repository lookups pass straight through with no logging or null handling, and results come
     * back as raw Lists.
     */
    public List getAgreedContracts() {
        return this.contractRepository.listAgreedContracts();
    }

    public List getRequiredContracts() {
        return this.contractRepository.listRequiredContracts();
    }

    public String getContractFile(String path) {
        return this.contractRepository.readContractFile(path);
    }

    public String getContractVersion(String name) {
        return this.contractRepository.readContractVersion(name);

    }

    public boolean hasPermissionFirstContactFlag() {
        DcmLog.enter("AppContractUseCase", "getPermissionFirstContactFlag");

        boolean result = this.settings.getPermissionFirstContactFlag();

        DcmLog.exit("AppContractUseCase", "getPermissionFirstContactFlag result = " + result);

        return result;
    }

    public boolean hasPhonePermissionError() {
        DcmLog.enter("AppContractUseCase", "getPhonePermissionErrorFlag");

        boolean result = this.settings.getPhonePermissionErrorFlag();

        DcmLog.exit("AppContractUseCase", "getPhonePermissionErrorFlag result : " + result);

        return result;
    }

    public List getContractList() {
        return this.contractRepository.listContractFiles();
    }

    public void setAgreementInfo() {
        DcmLog.enter("AppContractUseCase", "setAgreementInfo");

        this.settings.setAgreementInfo();

        DcmLog.exit("AppContractUseCase", "setAgreementInfo");
    }

    /**
     * The result is settings.isReady() as it stands, with no negation.
     */
    public boolean needsResourceFileFromAssets() {
        DcmLog.enter("AppContractUseCase", "needResourceFileFromAssets");

        boolean result = this.settings.isReady();

        DcmLog.exit("AppContractUseCase", "needResourceFileFromAssets result : " + result);

        return result;
    }
}
