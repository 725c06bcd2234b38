package com.seltera.jdbc.greenplumbase;

public class QuotedStringStatement extends QueryStatement {
   private static String footprint = "$Revision: #1 $";
   private String text = "";

   public QuotedStringStatement(ParsedQuery parsed, ErrorFactory errorFactory) {
      super(parsed, errorFactory);
      this.text = parsed.getParsed().getChild().getChild().value;
      this.stripQuotes();
   }

   // Drops the first and last character, the enclosing quotes.
   public final void stripQuotes() {
      this.text = this.text.substring(1, this.text.length() - 1);
   }

   public final String getText() {
      return this.text;
   }
}
