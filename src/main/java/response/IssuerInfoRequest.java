/*
 * A startup request that carries a type code and a sub code. Both are set through setters after
 * construction and default to 0. The base class is always constructed with 0.
 */
package response;

import app.dpay.model.StartupRequestBase;

public class IssuerInfoRequest extends StartupRequestBase {
    private int subCode;
    private int typeCode;

    public IssuerInfoRequest() {
        super(0);
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    public int getSubCode() {
        return this.subCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }
}
