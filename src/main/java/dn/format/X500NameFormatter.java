/*
 * Formats and compares distinguished-name parts as strings. appendRdn writes a single or
 * multi-valued RDN as type=value pairs, using a symbol table to replace OIDs with short names.
 * encodeValue writes text values with special characters escaped and other values as '#' plus
 * hex-encoded DER. equalRdn compares RDNs AVA by AVA, matching types exactly and values after
 * canonicalize, which lower-cases the value, turns hex-encoded text back into text, strips escaped
 * spaces at both ends and collapses runs of spaces.
 */
package dn.format;

import codec.BaseNode;
import codec.CardRepository2;
import codec.KeyedValue;
import codec.TextSource;

import app.hex.Hex;

import app.util.Utf8Codec;

import dn.Ava;
import dn.Rdn;

import java.io.IOException;
import java.util.Hashtable;

public abstract class X500NameFormatter
{
    /**
     * Multi-valued RDNs are joined with '+', e.g. CN=a+O=b; a single-valued RDN with no first AVA
     * appends nothing.
     */
    public static void appendRdn(StringBuffer sb, Rdn rdn, Hashtable oidSymbols)
    {
        if (rdn.isMultiValued())
        {
            Ava[] avas = rdn.getAvas();
            boolean first = true;

            for (int i = 0; i != avas.length; i++)
            {
                if (first)
                {
                    first = false;
                }
                else
                {
                    sb.append('+');
                }

                appendAva(sb, avas[i], oidSymbols);
            }
        }
        else
        {
            if (rdn.getFirst() != null)
            {
                appendAva(sb, rdn.getFirst(), oidSymbols);
            }
        }
    }

    public static void appendAva(StringBuffer sb, Ava ava, Hashtable oidSymbols)
    {
        // A type found in the symbol table is written by its short name, e.g. CN=...; otherwise
        // its dotted OID id is written.
        String name = (String)oidSymbols.get(ava.getType());
        if (name != null)
        {
            sb.append(name);
        }
        else
        {
            sb.append(ava.getType().getId());
        }
        sb.append('=');
        sb.append(encodeValue(ava.getValue()));
    }

    /**
     * Two nulls or the same object are equal; otherwise the types must match exactly and the
     * values must match after encoding and canonicalization.
     */
    private static boolean equalAva(Ava a1, Ava a2)
    {
        if (a1 == a2)
        {
            return true;
        }

        if (a1 == null)
        {
            return false;
        }
        if (a2 == null)
        {
            return false;
        }
        if (!a1.getType().equals(a2.getType()))
        {
            return false;
        }

        String value1 = canonicalize(encodeValue(a1.getValue()));
        String value2 = canonicalize(encodeValue(a2.getValue()));

        if (!value1.equals(value2))
        {
            return false;
        }
        return true;
    }

    /**
     * Each byte is mapped to the char with the same unsigned value, 0 to 255, which turns the
     * ASCII hex digits from Hex.encode into a string.
     */
    private static String bytesToString(
        byte[] data)
    {
        int length = data.length;
        char[] cs = new char[length];

        for (int i = 0; i != cs.length; i++)
        {
            cs[i] = (char)(data[i] & 0xff);
        }

        return new String(cs);
    }

    public static String canonicalize(String value)
    {
        value = Utf8Codec.toLowerAscii(value);
        // if there is an enclosing hex string #... convert to string
        if (value.length() > 0 && value.charAt(0) == '#')
        {
            // A hex value that does not decode to text stays as the lower-cased hex string.
            BaseNode obj = decodeHexValue(value);

            if (obj instanceof TextSource)
            {
                value = Utf8Codec.toLowerAscii(((TextSource) obj).toText());
            }
        }
        // strip escaped spaces at the start and end
        if (value.length() > 1)
        {
            // Walks "\ " pairs from the front, e.g. "\ \ ab" stops at escanfront 4.
            int escanfront = 0;
            for (; escanfront + 1 < value.length(); escanfront += 2)
            {
                if (value.charAt(escanfront) != '\\')
                {
                    break;
                }
                if (value.charAt(escanfront + 1) != ' ')
                {
                    break;
                }
            }
            int escanend = value.length() - 1;
            // Walks "\ " pairs back from the end without reaching index 0, e.g. "ab\ " moves
            // escanend from 3 to 1, and substring(0, 2) gives "ab".
            for (; escanend - 1 > 0; escanend -= 2)
            {
                if (value.charAt(escanend - 1) != '\\')
                {
                    break;
                }
                if (value.charAt(escanend) != ' ')
                {
                    break;
                }
            }
            if (escanfront > 0 || escanend < value.length() - 1)
            {
                value = value.substring(escanfront, escanend + 1);
            }
        }
        // Spaces are collapsed after the trim, so inner runs also compare equal, e.g. "a  b"
        // equals "a b".
        return collapseSpaces(value);
    }

    private static BaseNode decodeHexValue(String value)
    {
        try
        {
            // decode the hex digits following the leading '#'
            return BaseNode.fromBytes(Hex.decode(value.substring(1)));
        } catch (IOException e)
        {
            // Invalid hex or bytes that do not parse are reported as an unchecked exception.
            throw new IllegalStateException("unknown encoding in name: " + e);
        }
    }

    /**
     * The comparison is order-sensitive: multi-valued RDNs must list equal AVAs at the same
     * positions, and a multi-valued RDN never equals a single-valued one.
     */
    public static boolean equalRdn(Rdn rdn1, Rdn rdn2)
    {
        if (rdn1.isMultiValued())
        {
            if (rdn2.isMultiValued())
            {
                Ava[] a1 = rdn1.getAvas();
                Ava[] a2 = rdn2.getAvas();

                if (a1.length != a2.length)
                {
                    return false;
                }

                for (int j = 0; j != a1.length; j++)
                {
                    if (!equalAva(a1[j], a2[j]))
                    {
                        return false;
                    }
                }

                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (!rdn2.isMultiValued())
            {
                return equalAva(rdn1.getFirst(), rdn2.getFirst());
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Only the space character is collapsed, not tabs; a leading or trailing single space is kept,
     * e.g. "  a   b" becomes " a b".
     */
    public static String collapseSpaces(
        String str)
    {
        StringBuffer sp = new StringBuffer();
        if (str.length() != 0)
        {
            char p = str.charAt(0);
            sp.append(p);
            for (int k = 1; k < str.length(); k++)
            {
                char c = str.charAt(k);
                if (!(p == ' ' && c == ' '))
                {
                    sp.append(c);
                }
                p = c;
            }
        }

        return sp.toString();
    }

    public static String encodeValue(KeyedValue value)
    {
        StringBuffer vBuf = new StringBuffer();
        // Text values that are not CardRepository2 are written as text; a leading '#' is escaped
        // to "\#" so it is not read back as hex.
        if (value instanceof TextSource && !(value instanceof CardRepository2))
        {
            String tmp = ((TextSource) value).toText();

            if (tmp.length() > 0 && tmp.charAt(0) == '#')
            {
                vBuf.append("\\" + tmp);
            }
            else
            {
                vBuf.append(tmp);
            }
        }
        else
        {
            try
            {
                // Non-text values become '#' followed by the hex of their DER encoding.
                vBuf.append("#" + bytesToString(Hex.encode(value.toAsn1Object().getEncoded("DER"))));
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }

        int     end = vBuf.length();
        int     index = 0;

        // The escape added before a leading '#' is skipped so that it is not escaped a second
        // time.
        if (vBuf.length() >= 2 && vBuf.charAt(0) == '\\' && vBuf.charAt(1) == '#')
        {
            index += 2;
        }

        while (index != end)
        {
            if ((vBuf.charAt(index) == ',')
                    || (vBuf.charAt(index) == '"')
                    || (vBuf.charAt(index) == '\\')
                    || (vBuf.charAt(index) == '+')
                    || (vBuf.charAt(index) == '=')
                    || (vBuf.charAt(index) == '<')
                    || (vBuf.charAt(index) == '>')
                    || (vBuf.charAt(index) == ';'))
            {
                // After the insert, index points at the backslash, and the two increments move
                // past the escaped character; end grows to match the longer buffer, e.g. "a,b"
                // becomes "a\,b".
                vBuf.insert(index, "\\");
                index++;
                end++;
            }

            index++;
        }

        if (vBuf.length() > 0)
        {
            index = 0;
            while (vBuf.length() > index
                    && vBuf.charAt(index) == ' ')
            {
                // Each leading space gets its own backslash, and index moves by 2 to step over the
                // pair.
                vBuf.insert(index, "\\");
                index += 2;
            }

            index = vBuf.length() - 1;
            while (index >= 0
                    && vBuf.charAt(index) == ' ')
            {
                // Inserting at index moves the space one place right, so index-- then checks the
                // character before it; "a  " becomes "a\ \ ".
                vBuf.insert(index, '\\');
                index--;
            }
        }
        return vBuf.toString();
    }
}
