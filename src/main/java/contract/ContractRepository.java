/*
 * Source of contract data for AppContractUseCase: file and contract listings, reads of a file or
 * version by name, and clearing.
 */
package contract;

import java.util.List;

/**
 * 利用規約情報の取得.
 */
public interface ContractRepository{

    public List listContractFiles();

    public String readContractFile(String fileName);

    public List listAgreedContracts();

    public List listRequiredContracts();

    public String readContractVersion(String fileName);

    public void clearContracts();
}
