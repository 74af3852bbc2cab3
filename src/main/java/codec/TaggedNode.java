/*
 * A node that pairs an int tag code with a wrapped KeyedValue and a flag. Equality and hashing
 * combine the code, the flags and the wrapped value. toAltFirst and toAltSecond rebuild the same
 * data as ForwardNode or ReverseNode.
 */
package codec;

public abstract class TaggedNode extends BaseNode implements KeyedValue, Sortable {
    int code;

    /**
     * dirty takes part in matchesSameKind but is not passed on to the ForwardNode or ReverseNode
     * copies.
     */
    boolean dirty = false;

    KeyedValue inner = null;

    boolean flag = true;

    /**
     * A PlainNode inner always forces flag to true, and otherwise the argument is kept. inner is
     * stored as given in every case. When flag ends up false, inner must be non-null, because
     * toNode is called on it.
     */
    public TaggedNode(boolean flag, int code, KeyedValue inner) {
        if (inner instanceof PlainNode) {
            this.flag = true;
        } else {
            this.flag = flag;
        }
        this.code = code;
        if (this.flag) {
            this.inner = inner;
        } else {
            if (inner.toNode() instanceof LeafNode) {
            }
            this.inner = inner;
        }
    }

    @Override
    public BaseNode getCanonical() {
        return toNode();
    }

    @Override
    public int hashCode() {
        // The code is XORed with the inner hash, so code 5 with an inner hash of 3 gives 6.
        int result = this.code;
        if (this.inner != null) {
            result ^= this.inner.hashCode();
        }
        return result;
    }

    @Override
    boolean matchesSameKind(BaseNode node) {
        if (!(node instanceof TaggedNode)) {
            return false;
        }
        TaggedNode other = (TaggedNode) node;
        // The code, dirty and flag must all match first. The inner values are then compared
        // through their toNode forms, and two null inners count as equal.
        if (!(this.code == other.code && this.dirty == other.dirty && this.flag == other.flag)) {
            return false;
        }
        if (this.inner == null) {
            if (other.inner != null) {
                return false;
            }
            return true;
        }
        if (other.inner == null || !this.inner.toNode().equals(other.inner.toNode())) {
            return false;
        }
        return true;
    }

    @Override
    BaseNode toAltFirst() {
        // Both alternate forms receive the same inner object, not a copy.
        return new ForwardNode(this.flag, this.code, this.inner);
    }

    @Override
    BaseNode toAltSecond() {
        return new ReverseNode(this.flag, this.code, this.inner);
    }

    public BaseNode getInnerChild() {
        return this.inner != null ? this.inner.toNode() : null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Gives, for example, "[4]" followed by the inner value's string, or "null" when inner is
        // absent.
        sb.append("[").append(this.code).append("]");
        sb.append(this.inner);
        return sb.toString();
    }

    public int getCode() {
        return this.code;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
