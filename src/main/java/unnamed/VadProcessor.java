/*
 * Runs a voice activity model over audio and returns one score per 512-sample chunk. Each chunk,
 * prefixed with 64 samples of context, goes to the MNN module with a recurrent state, and the
 * module's second output replaces that state. close releases the module.
 */
package unnamed;

import com.lorvirix.mnn.MnnInterpreter;
import com.lorvirix.mnn.MnnModule;

import java.io.Closeable;
import java.util.Arrays;
import java.util.List;

public final class VadProcessor implements Closeable {
   public final MnnModule module;

   public VadProcessor(MnnModule module) {
      this.module = module;
   }

   public final float[] processAudio(float[] samples) {
      float[] state = new float[256];
      float[] context = new float[64];
      float[] frame = new float[576];
      // Ceiling division: 1000 samples give 2 chunks, and an empty input gives an empty result.
      int chunkCount = (samples.length + 512 - 1) / 512;
      float[] scores = new float[chunkCount];

      // Each frame holds the last 64 samples of the previous frame followed by the next 512-sample chunk.
      for(int chunk = 0; chunk < chunkCount; ++chunk) {
         System.arraycopy(context, 0, frame, 0, 64);
         int offset = chunk * 512;
         int length = Math.min(512, samples.length - offset);
         System.arraycopy(samples, offset, frame, 64, length);
         // A short last chunk is zero-padded. With 1000 samples the second chunk has 488 samples,
         // so frame positions 552 to 575 are zeroed.
         if (length < 512) {
            Arrays.fill(frame, length + 64, 576, 0.0F);
         }

         // The frame is copied because it is reused. The 256-float state is shaped 2x1x128, and
         // the rate is fixed at 16000.
         List inputs = CollectionsKt.listOf(new MnnInterpreter.NamedTensor[]{new MnnInterpreter.NamedTensor("input", new int[]{1, 576}, new MnnInterpreter.TensorData.Floats(Arrays.copyOf(frame, 576))), new MnnInterpreter.NamedTensor("state", new int[]{2, 1, 128}, new MnnInterpreter.TensorData.Floats(state)), new MnnInterpreter.NamedTensor("sr", new int[0], new MnnInterpreter.TensorData.Ints(new int[]{16000}))});
         List<MnnInterpreter.NamedTensor> outputs = this.module.forward(inputs);
         MnnInterpreter.TensorData output = outputs.get(0).getData();
         output.getClass();
         scores[chunk] = ((MnnInterpreter.TensorData.Floats)output).getData()[0];
         MnnInterpreter.TensorData nextState = outputs.get(1).getData();
         nextState.getClass();
         state = ((MnnInterpreter.TensorData.Floats)nextState).getData();
         // Positions 512 to 575 hold this frame's last 64 samples, which become the next frame's
         // context.
         System.arraycopy(frame, 512, context, 0, 64);
      }

      return scores;
   }

   @Override
   public void close() {
      this.module.close();
   }
}
