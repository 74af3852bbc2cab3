/*
 * Contract for turning a list of raw block buffers into a Card.
 */
package felica;

import com.felicanetworks.mfc.mfi.Card;

import java.nio.ByteBuffer;
import java.util.List;

public interface FelicaCardParser {

    Card parseCard(List<ByteBuffer> blocks);
}
